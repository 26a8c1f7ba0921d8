/*
 * Adapts a Kotlin one-argument function to a Play services task success listener. The task result
 * goes straight to the function, and its return value is discarded; all three index branches run
 * the same code.
 */
package app.ui2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FunctionConsumer implements OnSuccessListener {

    public final Function1 function;
    public final int index;

    public FunctionConsumer(final Lambda function, final int index) {
        this.index = index;
        // The cast fails at construction if the lambda does not implement Function1.
        this.function = (Function1) function;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.function;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
        }
    }
}
