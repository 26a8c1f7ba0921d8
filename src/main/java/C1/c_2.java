package C1;

/**
 * Type of the billing state's sourceKey slot.
 */
public interface c_2 {
}
