/*
 * Finishes a profile update once an earlier auth call succeeds. onSuccess builds a SignInRequest
 * from the response's id token and the profile request's fields, then hands everything to
 * AuthRepository.updateProfile, passing this listener along. onFailure converts the message into a
 * Status through StatusMapper and reports it to taskCompleter.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * A listener for updating the user profile.
 */
public final class UpdateProfileListener implements AuthResultListener {
  public final AuthRepository authHelper;
  public final UserProfileChangeRequest profileRequest;
  public final AuthCallback2 taskCompleter;

  public UpdateProfileListener(AuthRepository authHelper, UserProfileChangeRequest request,
      AuthCallback2 taskCompleter) {
    this.authHelper = authHelper;
    this.profileRequest = request;
    this.taskCompleter = taskCompleter;
  }

  @Override
  public final void onSuccess(Object result) {
    zzwv response = (zzwv) result;
    SignInRequest request = new SignInRequest();
    request.setIdToken(response.y());
    // Display name and photo are copied only when the paired condition on profileRequest holds, so
    // a field that fails its check is left unset on the request.
    if (profileRequest.b() || profileRequest.x() != null) {
      request.setDisplayName(profileRequest.x());
    }
    if (profileRequest.z() || profileRequest.y() != null) {
      request.setPhotoUrl(profileRequest.a());
    }
    AuthRepository.updateProfile(authHelper, taskCompleter, response, request, this);
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusMapper.toStatus(message);
    taskCompleter.onFailure(status);
  }
}
