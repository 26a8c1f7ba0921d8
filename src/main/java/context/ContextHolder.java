package context;

/**
 * The payload a RunnableTask hands to its ContextHandler.
 */
public interface ContextHolder {
}
