/*
 * Reply of an account update: a list of zzxb entries plus an access token, a refresh token and a
 * lifetime.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzxb;

import java.util.List;

/**
 * Response of an account update: the provider entries and, when the tokens changed, the new ones.
 */
public interface UserData {

    List<zzxb> getUserInfoList();

    String getAccessToken();

    String getRefreshToken();

    long getExpiresIn();
}
