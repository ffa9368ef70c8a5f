/*
 * Starts a fingerprint scan and relays its outcome to a FingerprintListener. authenticate
 * registers this object as the FingerprintManager callback; a successful scan calls onSuccess, and
 * only a lockout error calls onError. Other errors, failed attempts and help hints reach only
 * showMessage, whose body is empty.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintAuth extends FingerprintManager.AuthenticationCallback {


    public FingerprintListener listener = null;

    /**
     * The context is not kept; only the listener is stored.
     */
    public FingerprintAuth(Context mContext, FingerprintListener listener) {
        this.listener = listener;

    }


    public void authenticate(FingerprintManager manager,
                             FingerprintManager.CryptoObject cryptoObject) {
        // The signal lives only in this method, so nothing in this class can cancel the scan
        // afterwards.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // With a null handler, FingerprintManager delivers the callbacks on the main looper.
        manager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {

        showMessage("Auth error" + errMsgId, false);
        // Error codes other than lockout reach no listener.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT)
            listener.onError(errMsgId);
    }


    @Override
    public void onAuthenticationFailed() {
        showMessage("Auth faild", false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showMessage("error" + helpString, false);
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {

        showMessage("You can acces app" + result.hashCode(), true);
        String foo = result.hashCode() + "";
        // Called without a null check, so the listener must be set before a success arrives.
        listener.onSuccess();


    }

    public final void showMessage(String text, boolean isSuccess) {

    }

    public interface FingerprintListener {

        void onSuccess();

        void onError(int code);

    }
}
