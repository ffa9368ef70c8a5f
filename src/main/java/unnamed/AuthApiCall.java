/*
 * Holds the state and reply handling shared by auth tasks that run on AuthServiceClient. A
 * subclass passes its action type, names its method and implements handleResponse. The service
 * answers through callback: onResult stores the token and account and then calls handleResponse,
 * and both failure paths call setFailure. Either way the task finishes through resultWrapper, so
 * resultWrapper must be set before any reply arrives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzof;
import com.google.android.gms.internal.firebase_auth_api.zzwa;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxg;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzx;

/**
 * Base of the auth API tasks: the service replies through callback, which stores the tokens and account
 * and lets the task handle them; the task completes its run through resultWrapper.
 */
public abstract class AuthApiCall<ResultT, CallbackT> implements ApiTask<AuthServiceClient, ResultT> {
    public final int actionType;
    public FirebaseApp app;
    public zzx currentUser;
    public CallbackT userCallback;
    public ResultCallbackWrapper<ResultT> resultWrapper;
    public zzwv token;
    public zzwo accountInfo;

    public final AuthCallback2 callback = new AuthCallback2() {
        @Override
        public void onResult(zzwv token, zzwo user) {
            // The qualification is needed because the parameter named token shadows the outer
            // field.
            AuthApiCall.this.token = token;
            accountInfo = user;
            handleResponse();
        }

        @Override
        public void onFailure(Status status) {
            setFailure(status);
        }

        @Override
        public void onCredentialFailure(Status status, PhoneAuthCredential credential) {
            // The credential is dropped, so only the status reaches the result.
            setFailure(status);
        }

        // The tasks get no replies of the other kinds.
        @Override
        public void onSuccess(zzxg result) {
        }

        @Override
        public void onSuccess(zzwa result) {
        }

        @Override
        public void onSuccess(zzof result) {
        }

        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFailureDetails(zzof details) {
        }

        @Override
        public void onCompleted() {
        }
    };

    public AuthApiCall(int actionType) {
        this.actionType = actionType;
    }

    public abstract String getMethodName();

    public abstract void handleResponse();

    public final void setResult(ResultT result) {
        // A success passes a null status and setFailure passes a null result, so the wrapper can
        // tell the two outcomes apart by which argument is null.
        resultWrapper.setResult(result, null);
    }

    public final void setFailure(Status status) {
        resultWrapper.setResult(null, status);
    }
}
