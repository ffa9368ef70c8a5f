/*
 * Exchanges a refresh token for a new access token through the auth service, then reports the
 * outcome to a user callback and also as the task's result.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzmj;

/**
 * Task that calls the getAccessToken api with a refresh token.
 */
public final class GetAccessTokenCall
        extends AuthApiCall<AccessTokenResult, UserUpdateCallback> {

    /**
     * Built once from the refresh token and sent with the service call; it is also where a missing
     * refresh token on the response is filled in from.
     */
    public final zzmj refreshTokenRequest;

    public GetAccessTokenCall(String refreshToken) {
        // 1 is the action code handed to AuthApiCall.
        super(1);
        Checks2.checkNotNull(refreshToken, "refresh token cannot be null");
        this.refreshTokenRequest = new zzmj(refreshToken);
    }

    @Override
    public final String getMethodName() {
        return "getAccessToken";
    }

    @Override
    public final void handleResponse() {
        // If the response token has no refresh token, one is set from refreshTokenRequest, so the
        // user update carries it. userCallback is notified before setResult completes the task.
        if (TextUtils.isEmpty(this.token.getRefreshToken())) {
            this.token.setRefreshToken(this.refreshTokenRequest.a());
        }
        userCallback.onUserUpdated(this.token, this.currentUser);
        setResult(TokenResultParser.parse(this.token.y()));
    }

    @Override
    public final TaskApiCall<AuthServiceClient, AccessTokenResult> createTaskCall() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run((RemoteCall<AuthServiceClient, TaskCompletionSource>)
                        (api, source) -> {
                            // Wraps this call and the task's completion source so the service's
                            // reply can reach both.
                            resultWrapper = new ResultCallbackWrapper<> (this, source);
                            api.getService().getAccessToken(refreshTokenRequest, callback);
                        }
                );
        return builder.build();
    }



}
