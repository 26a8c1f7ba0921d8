// Stand-in for Play Billing's subscription-update params builder as the purchase code sets it (library not served here).
package billing;

public class DeferredAction {
    public boolean ready;

    public DeferredAction(int kind) {
    }
}
