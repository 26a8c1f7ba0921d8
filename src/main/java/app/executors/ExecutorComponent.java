package app.executors;

import dispatch.ExecutorDispatcher;

import container.ComponentLookup;

import java.util.concurrent.Executor;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import components.ComponentCreator;
import components.QualifiedKey;

import internal.Intrinsics;

/**
 * Each instance resolves the Executor bound under one qualifier and wraps it in a new
 * ExecutorDispatcher on every createComponent call.
 */
public final class ExecutorComponent implements ComponentCreator {
    public static final ExecutorComponent BLOCKING = new ExecutorComponent(0);
    public static final ExecutorComponent LIGHTWEIGHT = new ExecutorComponent(1);
    public static final ExecutorComponent BACKGROUND = new ExecutorComponent(2);
    public static final ExecutorComponent UI = new ExecutorComponent(3);

    public final int kind;

    public ExecutorComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createComponent(ComponentLookup c) {
        // Kinds 0, 1 and 2 pick the blocking, lightweight and background executors. Any other
        // value, not just 3, falls through to the UI executor.
        switch (this.kind) {
            case 0 -> {
                Object service = c.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                // Throws when the lookup yields null, so each qualified Executor must be
                // registered before this component is created.
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) service);
            }
            case 1 -> {
                Object service = c.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) service);
            }
            case 2 -> {
                Object service = c.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) service);
            }
            default -> {
                Object service = c.get(new QualifiedKey(UiQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(service, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) service);
            }
        }
    }
}
