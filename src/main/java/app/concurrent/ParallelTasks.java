package app.concurrent;

import D0.c_2;
import d2.s_2;

import java.util.concurrent.atomic.AtomicBoolean;

import z3.h_2;
import z3.o_2;

public abstract class ParallelTasks {

    public static final c_2 KEY = new c_2(0);

    /**
     * Both tasks register the same callback, so they share one result holder and one done flag.
     */
    public static o_2 join(o_2 first, o_2 second) {
        s_2 box = new s_2(25);
        h_2 eventualResult = new h_2((h5.a_2) box.y);
        AtomicBoolean done = new AtomicBoolean(false);

        JoinCallback callback = new JoinCallback(eventualResult, done, box, 0);
        first.f(KEY, callback);
        second.f(KEY, callback);

        return eventualResult.a;
    }
}
