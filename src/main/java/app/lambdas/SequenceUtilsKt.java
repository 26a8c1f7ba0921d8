/*
 * Helpers that create and consume the package's sequences: building a seeded type-3 sequence,
 * wrapping a bare iterator, and draining a sequence into a list.
 */
package app.lambdas;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SequenceUtilsKt extends SegmentPool {
    public static Sequence generateSequence(Object obj, Function1 function1) {
        Sequence sequence;
        // A null seed gives EmptySequence, so function1 is never called.
        if (obj == null) {
            sequence = EmptySequence.INSTANCE;
        } else {
            sequence = new TransformingSequence(3, new DispatchLambda(obj, 0), function1);
        }
        return sequence;
    }

    public static Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        // Kind 0 hands back the same iterator on every call, and the result is wrapped in
        // OnceSequence.
        Sequence wrappedSequence = new WrappedSequence(it, 0);
        if (!(wrappedSequence instanceof OnceSequence)) {
            return new OnceSequence(wrappedSequence);
        }
        return wrappedSequence;
    }

    public static List toList(Sequence sequence) {
        List arrayList;
        Iterator it = sequence.iterator();
        // Zero or one element returns Kotlin's read-only empty or single-element list; only two or
        // more elements build a mutable ArrayList, so a,b,c gives an ArrayList of three.
        if (!it.hasNext()) {
            List emptyList = CollectionsKt.emptyList();
            return emptyList;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
