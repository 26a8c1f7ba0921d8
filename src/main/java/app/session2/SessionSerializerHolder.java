/*
 * Holds a one-element KClass array, created once in the static initializer, whose only entry
 * refers to SessionSerializerHolder itself.
 */
package app.session2;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

public final class SessionSerializerHolder {
    public static final KClass[] serializers;

    static {
        ClassReference reference = new ClassReference(SessionSerializerHolder.class);
        serializers = new KClass[]{reference};
    }
}
