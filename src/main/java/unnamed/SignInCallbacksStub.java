/*
 * Receives transactions for the ISignInCallbacks binder descriptor and turns each one into a call
 * on a SignInCallbacks method, which subclasses implement. dispatchTransaction reads the arguments
 * from the Parcel in the order they were written.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zab;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 3, 4, 6, 7 and 8 are handled. For example, code 7 reads a Status and then a
        // GoogleSignInAccount. Any other code returns false with nothing written to reply.
        if (code != 3) {
            if (code != 4) {
                if (code != 6) {
                    if (code == 7) {
                        onAccountResult(
                                ParcelUtils.readParcelable(data, Status.CREATOR),
                                ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR));
                    } else if (code != 8) {
                        return false;
                    } else {
                        onResponse(ParcelUtils.readParcelable(data, zak.CREATOR));
                    }
                } else {
                    onStatusResult(ParcelUtils.readParcelable(data, Status.CREATOR));
                }
            } else {
                onStatusReceived(ParcelUtils.readParcelable(data, Status.CREATOR));
            }
        } else {
            onConnectionResult(ParcelUtils.readParcelable(data, ConnectionResult.CREATOR), ParcelUtils.readParcelable(data, zab.CREATOR));
        }
        // Written only for handled codes, after the callback returns, to mark the reply as free of
        // exceptions.
        reply.writeNoException();
        return true;
    }
}
