/*
 * Receives sign-in transactions over binder. I2 is given a transaction code and its data parcel,
 * reads that code's arguments with ParcelReader, and then writes a no-exception reply. Code 8
 * posts a DeferredCall wrapping the ResultEnvelope to the handler of the SignInResponder this
 * object is cast to. Unknown codes return false with no reply written.
 */
package app.signin;

import android.os.Parcel;

import binder.ParcelReader;

import callbacks.SignInResponder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.DeferredCall;
import com.google.android.gms.internal.play_billing.BaseStub;

import com.google.android.gms.common.ConnectionResult;

public abstract class SignInStub extends BaseStub implements SignInHandler {
    public SignInStub(String name, int version) {
        super(name, version);
    }

    // Unmarshals each incoming call; only code 8 is dispatched further.
    @Override
    public final boolean I2(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3: {
                 // Arguments are read in the order the sender wrote them; here a ConnectionResult
                 // comes before the ActivityResult.
                 ConnectionResult resolution = (ConnectionResult) ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                 ActivityResult result = (ActivityResult) ParcelReader.readParcelable(data, ActivityResult.CREATOR);
                ParcelReader.finishReading(data);
                break;
            }
            case 4: {
                 Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishReading(data);
                break;
            }
            case 6: {
                 Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishReading(data);
                break;
            }
            case 7: {
                 Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                 GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelReader.finishReading(data);
                break;
            }
            case 8: {
                 ResultEnvelope envelope = (ResultEnvelope) ParcelReader.readParcelable(data, ResultEnvelope.CREATOR);
                ParcelReader.finishReading(data);
                // The cast means any subclass that receives code 8 must be a SignInResponder, or a
                // ClassCastException is thrown.
                SignInResponder service = (SignInResponder) this;
                 DeferredCall callback = new DeferredCall(service, envelope, 13, false);
                // Posting queues the handling on the handler, so I2 returns without running the
                // callback itself.
                service.handler.post(callback);
                break;
            }
            case 9: {
                 ScopeRequest request = (ScopeRequest) ParcelReader.readParcelable(data, ScopeRequest.CREATOR);
                ParcelReader.finishReading(data);
                break;
            }
            default:
                // Returning false without a reply marks the code as not handled here.
                return false;
        }
        // Each handled code reports success to the caller, including those whose arguments are
        // read but not used further.
        reply.writeNoException();
        return true;
    }
}
