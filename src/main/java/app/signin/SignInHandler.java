package app.signin;

import android.os.IInterface;

/**
 * The sign-in callbacks binder interface that SignInStub receives.
 */
public interface SignInHandler extends IInterface {
}
