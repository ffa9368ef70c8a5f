package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzmj;

/**
 * Task that calls the getAccessToken api with a refresh token.
 */
public final class GetAccessTokenCall
        extends AuthTask<AccessTokenResult, GetTokenResponse> {

    public final zzmj refreshTokenRequest;

    public GetAccessTokenCall(String refreshToken) {
        // 1 is the action code handed to AuthTask.
        super(1);
        Checks2.checkNotNull(refreshToken, "refresh token cannot be null");
        this.refreshTokenRequest = new zzmj(refreshToken);
    }

    @Override
    public final String getApiName() {
        return "getAccessToken";
    }

    @Override
    public final void handleResponse() {
        // If the server leaves out a new refresh token, the one sent with the request is kept.
        if (TextUtils.isEmpty(this.response.getRefreshToken())) {
            this.response.setRefreshToken(this.refreshTokenRequest.a());
        }
        // Listeners hear about the refreshed response before the task result is set.
        tokenListener.onTokenRefreshed(this.response, this.user);
        setResult(TokenResultParser.parse(this.response.getAccessToken()));
    }

    @Override
    public final ApiCall<AuthClient, AccessTokenResult> createApiCall() {
        ApiCall.Builder builder = ApiCall.builder();
        builder.run((RemoteCall<AuthClient, TaskSource>)
                        (api, source) -> {
                            // A new callback is bound to this task source on each run.
                            taskCallback = new TaskCallback<> (this, source);
                            api.getService().getAccessToken(refreshTokenRequest, callback);
                        }
                );
        return builder.build();
    }



}
