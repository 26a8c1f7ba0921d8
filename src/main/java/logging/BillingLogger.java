/*
 * Each message is passed unchanged to BillingLog.log, and nothing is added.
 */
package logging;

import util.BillingLog;

/** The billing log under the name the purchase click handler uses. */
public final class BillingLogger {
    public static void log(String message) {
        BillingLog.log(message);
    }
}
