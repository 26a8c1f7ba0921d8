/*
 * Shows the update-downloaded message as a toast on the given activity, as a coroutine body.
 * invoke builds a fresh copy bound to the new continuation through create and runs invokeSuspend
 * on it once. The body has no suspension points, so it completes in that single call.
 */
package app.ui2;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import app.media.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowToastCoroutine(final MainActivity activity, final Continuation continuation) {
        // The 2 is the function's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ShowToastCoroutine showToastCoroutine = (ShowToastCoroutine) create((CoroutineScope) o, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        showToastCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ShowToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resume value carries a failure, before any UI work is done.
        ResultKt.throwOnFailure(o);
        final MainActivity activity = this.activity;
        final String message = activity.getString(R.string.update_downloaded);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        AppUtilsKt.showToast(activity, message);
        return Unit.INSTANCE;
    }
}
