/*
 * The kind is stored but never read. execute runs the task synchronously, so anything it throws
 * reaches the caller of execute.
 */
package common;

import java.util.concurrent.Executor;

/**
 * Executor by kind; kind 0 (the only one built) runs each task at once on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
