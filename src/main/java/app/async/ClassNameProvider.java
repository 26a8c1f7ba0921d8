/*
 * Kotlin property reference bound to a receiver: get returns the receiver's simple class name, and
 * computeReflected returns this same object as its reflected callable.
 */
package app.async;

public final class ClassNameProvider extends kotlin.jvm.internal.PropertyReference0 implements kotlin.jvm.functions.Function0 {
    public ClassNameProvider(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override // s7.a_2
    public final Object get() {
        return receiver.getClass().getSimpleName();
    }

    @Override // t7.m_2
    protected final kotlin.reflect.KCallable computeReflected() {
        return this;
    }
}
