package app.async;

public final class ClassNameProvider extends t7.m_2 implements s7.a_2 {
    public ClassNameProvider(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override // s7.a_2
    public final Object a() {
        // Computed on each call, and without the package prefix.
        return y.getClass().getSimpleName();
    }

    @Override // t7.m_2
    public final z7.a_2 b() {
        return this;
    }
}
