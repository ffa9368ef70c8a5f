/*
 * Both a request-task data source and a DataSource, adding reads of the profile, the token and the
 * current user.
 */
package unnamed;

/**
 * The stored accounts (recently opened menu items) and the current user's profile.
 */
public interface AccountProvider extends ApiRequest2, DataSource {
    ParsedResponse getProfile(String org);
    String getToken();
    ProfileData getCurrentUser();
}
