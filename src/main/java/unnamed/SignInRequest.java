/*
 * Collects the fields of an account update. Token, phone, verification, account and provider
 * values are stored as given. setDisplayName and setPhotoUrl treat null as a request to clear:
 * they record the field name in deleted instead of storing a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Account update request. Setting a profile field to null marks it deleted, so the update clears it.
 */
public final class SignInRequest {
    /**
     * Holds "DISPLAY_NAME" and "PHOTO_URL" as fields to clear. Entries are only ever added, so a
     * repeated null adds a duplicate that contains still finds.
     */
    private final List<String> deleted = new ArrayList<>();
    private String idToken;
    private String email;
    private String displayName;
    private String photoUrl;
    private String password;
    private String verificationId;
    private String phoneNumber;
    private String accountId;
    private String providerId;

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setDisplayName(String displayName) {
        if (displayName == null) {
            deleted.add("DISPLAY_NAME");
        } else {
            // A non-null value after an earlier null keeps the deletion mark, so
            // isDeleted("DISPLAY_NAME") stays true alongside the new value.
            this.displayName = displayName;
        }
    }

    public void setPhotoUrl(String photoUrl) {
        if (photoUrl == null) {
            deleted.add("PHOTO_URL");
        } else {
            this.photoUrl = photoUrl;
        }
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public boolean isDeleted(String field) {
        return deleted.contains(field);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPassword() {
        return password;
    }
}
