/*
 * Abstract step whose resolve method turns a context object into an outcome.
 */
package app.async;

/**
 * An operation that resolves against an object and returns its outcome.
 */
public abstract class Operation {
    public abstract Object resolve(Object ctx);
}
