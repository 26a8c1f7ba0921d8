/*
 * There is a single abstract method, so a lambda or method reference can implement it.
 */
package handler;

import context.ContextHolder;

/**
 * Receives the payload of a RunnableTask when the task runs.
 */
public interface ContextHandler {
    void handle(ContextHolder payload);
}
