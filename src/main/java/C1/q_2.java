package C1;

/**
 * Type of the billing state's sourceValue slot.
 */
public interface q_2 {
}
