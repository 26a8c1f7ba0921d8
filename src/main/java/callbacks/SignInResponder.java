/*
 * Subclasses supply onSignInComplete, and the handler is kept for them, while the descriptor and
 * kind pass straight to SignInStub.
 */
package callbacks;

import android.os.Handler;

import app.signin.ResultEnvelope;
import app.signin.SignInStub;

/**
 * Sign-in callbacks that finish the sign-in on the handler's thread.
 */
public abstract class SignInResponder extends SignInStub {
    public final Handler handler;

    public SignInResponder(String descriptor, int kind, Handler handler) {
        super(descriptor, kind);
        this.handler = handler;
    }

    public abstract void onSignInComplete(ResultEnvelope envelope);
}
