package trace;

/**
 * Processes stack traces.
 */
public interface StackTraceFilter {
  /**
   * Returns a filtered stack trace.
   *
   * @param elements the original stack trace to filter.
   * @return the filtered stack trace.
   */
  StackTraceElement[] filter(StackTraceElement[] elements);
}
