// Plain stand-in for com.google.firebase.auth.UserProfileChangeRequest (firebase-auth, Google Maven only): the
// profile edits the bundled update callback reads.
package com.google.firebase.auth;

/**
 * x gives the name, b and z the remove flags, y and a both photoUrl.
 */
public class UserProfileChangeRequest {
    public final String displayName;
    public final String photoUrl;
    public final boolean removeDisplayName;
    public final boolean removePhotoUri;

    public UserProfileChangeRequest(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }

    public final boolean b() {
        return removeDisplayName;
    }

    public final String x() {
        return displayName;
    }

    public final boolean z() {
        return removePhotoUri;
    }

    public final String y() {
        return photoUrl;
    }

    public final String a() {
        return photoUrl;
    }
}
