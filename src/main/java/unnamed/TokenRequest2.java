/*
 * Immutable value object for sign-in state, passed as optional API options. It holds flags for
 * anonymous, new, verified and deleted users, a provider id, refresh and access tokens, an expiry
 * and a timestamp. equals and hashCode both cover all nine fields, so two instances with the same
 * values behave as the same key. EMPTY holds false for every flag and null for every other field.
 */
package unnamed;

import java.util.Objects;

import com.google.android.gms.common.api.Api;

public final class TokenRequest2
        implements Api.ApiOptions.Optional

{
    public static final class Builder {
    }


    public static final TokenRequest2 EMPTY;

    public final boolean anonymous;
    public final boolean newUser;
    public final String providerId;
    public final boolean verified;
    public final boolean deleted;
    public final String refreshToken;
    public final String accessToken;
    /**
     * Boxed, so it can be null, as it is in EMPTY.
     */
    public final Long expiresIn;
    public final Long timestamp;

    /**
     * Parameter order differs from field order: refreshToken and accessToken come before deleted,
     * so positional arguments must follow this signature.
     */
    public TokenRequest2(boolean anonymous, boolean newUser, String providerId,
                         boolean verified, String refreshToken, String accessToken,
                         boolean deleted, Long expiresIn, Long timestamp) {
        super();
        this.anonymous = anonymous;
        this.newUser = newUser;
        this.providerId = providerId;
        this.verified = verified;
        this.deleted = deleted;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.timestamp = timestamp;
    }

    public final Long getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks for the same instance first, then every field. Strings and Longs use
        // Objects.equals, which treats two nulls as equal and compares Long values rather than
        // boxed identity.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenRequest2)) {
            return false;
        }
        TokenRequest2 tokenRequest2 = (TokenRequest2) obj;
        if (this.anonymous != tokenRequest2.anonymous) {
            return false;
        }
        if (this.newUser != tokenRequest2.newUser) {
            return false;
        }
        if (!Objects.equals(this.providerId, tokenRequest2.providerId)) {
            return false;
        }
        if (this.verified != tokenRequest2.verified) {
            return false;
        }
        if (this.deleted != tokenRequest2.deleted) {
            return false;
        }
        if (!Objects.equals(this.refreshToken, tokenRequest2.refreshToken)) {
            return false;
        }
        if (!Objects.equals(this.accessToken, tokenRequest2.accessToken)) {
            return false;
        }
        if (!Objects.equals(this.expiresIn, tokenRequest2.expiresIn)) {
            return false;
        }
        return Objects.equals(this.timestamp, tokenRequest2.timestamp);
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final boolean isNewUser() {
        return this.newUser;
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    @Override
    public final int hashCode() {
        // The fields are boxed for Objects.hash. Because equals compares the same nine fields,
        // equal objects always produce the same hash.
        Boolean anonymous = this.anonymous;
        Boolean newUser = this.newUser;
        String providerId = this.providerId;
        Boolean verified = this.verified;
        Boolean deleted = this.deleted;
        String refreshToken = this.refreshToken;
        String accessToken = this.accessToken;
        Long expiresIn = this.expiresIn;
        Long timestamp = this.timestamp;
        return Objects.hash(anonymous, newUser, providerId, verified, deleted, refreshToken, accessToken, expiresIn, timestamp);
    }

    public final boolean isDeleted() {
        return this.deleted;
    }

    static
    {
        new TokenRequest2.Builder();
        // Every flag is false and every other field null, so EMPTY equals any other instance built
        // with those same values.
        EMPTY = new TokenRequest2(false, false, null, false, null, null, false, null, null);
    }

}
