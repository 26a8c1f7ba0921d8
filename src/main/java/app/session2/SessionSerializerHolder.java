package app.session2;

import z7.c_2;

public final class SessionSerializerHolder {
    /**
     * A single entry built from this class itself.
     */
    public static final c_2[] serializers;

    static {
        t7.l_2 reference = new t7.l_2(SessionSerializerHolder.class);
        serializers = new c_2[]{reference};
    }
}
