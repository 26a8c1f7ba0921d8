/*
 * Firebase component factory that turns one of four qualified Executors from the component
 * container into a coroutine dispatcher. Each shared constant picks its executor by kind:
 * blocking, lightweight, background or UI thread. create looks the executor up under a Qualified
 * key pairing the annotation with Executor and wraps it with ExecutorsKt.from.
 */
package app.executors;

import kotlinx.coroutines.ExecutorsKt;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

/**
 * The four constants cover kinds 0 to 3; any other kind passed to the constructor reaches the
 * default branch and yields the UI-thread dispatcher.
 */
public final class ExecutorComponent implements ComponentFactory {
    public static final ExecutorComponent BLOCKING = new ExecutorComponent(0);
    public static final ExecutorComponent LIGHTWEIGHT = new ExecutorComponent(1);
    public static final ExecutorComponent BACKGROUND = new ExecutorComponent(2);
    public static final ExecutorComponent UI = new ExecutorComponent(3);

    public final int kind;

    public ExecutorComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer c) {
        switch (this.kind) {
            case 0 -> {
                // An Executor must be registered under this qualifier; a null result fails the
                // null check with an exception quoting the lookup.
                Object service = c.get(Qualified.qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) service);
            }
            case 1 -> {
                Object service = c.get(Qualified.qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) service);
            }
            case 2 -> {
                Object service = c.get(Qualified.qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) service);
            }
            // Serves kind 3 and also every kind outside 0 to 3.
            default -> {
                Object service = c.get(Qualified.qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) service);
            }
        }
    }
}
