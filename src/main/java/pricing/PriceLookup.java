package pricing;

/** Price helper of the purchase handler; its price search runs inline at the purchase click. */
public final class PriceLookup {
}
