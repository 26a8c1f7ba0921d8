// Stand-in for a Play services tasks internal (makes finished tasks, obfuscated name).
package app.permission;

import z3.o_2;

public final class y6 {
    public static o_2 e(Object result) {
        o_2 task = new o_2();
        task.result = result;
        task.done = true;
        return task;
    }
}
