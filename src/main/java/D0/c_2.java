package D0;

import java.util.concurrent.Executor;

/**
 * Executor by kind; kind 0 (the only one built) runs each task at once on the calling thread.
 */
public final class c_2 implements Executor {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
