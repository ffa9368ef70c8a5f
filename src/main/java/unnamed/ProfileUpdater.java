/*
 * Merges profile changes from a SignInRequest into a zzwo after a successful call, attaches the
 * returned user info list, and passes the zzwo and a user record to userStore. Failures go
 * unchanged to callback. Email, display name and photo URL each become null when marked deleted;
 * otherwise a non-null new value replaces them and a null value leaves them as they are. The
 * record is rebuilt from the response tokens only when both are non-empty, and it keeps A() from
 * the old record.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxb;

import java.util.ArrayList;
import java.util.List;

public final class ProfileUpdater implements AuthResultListener {
  public final SignInRequest userInfo;
  public final zzwo profileRequest;
  public final AuthCallback2 userStore;
  public final zzwv userRecord;
  public final AuthResultListener callback;

  @Override
  public final void onSuccess(Object obj) {
    // The result must be a UserData; any other type throws ClassCastException.
    UserData userData = (UserData) obj;
    if (this.userInfo.isDeleted("EMAIL")) {
      this.profileRequest.c(null);
    } else if (this.userInfo.getEmail() != null) {
      this.profileRequest.c(this.userInfo.getEmail());
    }
    if (this.userInfo.isDeleted("DISPLAY_NAME")) {
      this.profileRequest.d(null);
    } else if (this.userInfo.getDisplayName() != null) {
      this.profileRequest.d(this.userInfo.getDisplayName());
    }
    if (this.userInfo.isDeleted("PHOTO_URL")) {
      this.profileRequest.e(null);
    } else if (this.userInfo.getPhotoUrl() != null) {
      this.profileRequest.e(this.userInfo.getPhotoUrl());
    }
    if (!TextUtils.isEmpty(this.userInfo.getPassword())) {
      this.profileRequest.f(Base64.encodeToString("redacted".getBytes(), Base64.DEFAULT));
    }
    // A null list becomes empty, so a() always gets a list.
    List<zzxb> userInfoList = userData.getUserInfoList();
    if (userInfoList == null) {
      userInfoList = new ArrayList<>();
    }
    this.profileRequest.a(userInfoList);
    AuthCallback2 userStore = this.userStore;
    zzwv userRecord = this.userRecord;
    Checks.checkNotNull(userRecord);
    Checks.checkNotNull(userData);
    String accessToken = userData.getAccessToken();
    String refreshToken = userData.getRefreshToken();
    // Both tokens are needed: with access "x" and an empty refresh token, the original userRecord
    // is passed on unchanged.
    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
      long expiresIn = userData.getExpiresIn();
      userRecord = new zzwv(refreshToken, accessToken, Long.valueOf(expiresIn), userRecord.A());
    }
    userStore.onResult(userRecord, this.profileRequest);
  }

  @Override
  public final void onFailure(String str) {
    this.callback.onFailure(str);
  }

  /**
   * authRepository is accepted but not stored.
   */
  public ProfileUpdater(AuthRepository authRepository, SignInRequest signInRequest, zzwo profileRequest, AuthCallback2 authCallback2, zzwv userRecord, AuthResultListener updateCallback) {
    this.userInfo = signInRequest;
    this.profileRequest = profileRequest;
    this.userStore = authCallback2;
    this.userRecord = userRecord;
    this.callback = updateCallback;
  }
}
