package unnamed;

/**
 * The login answer as the data source types it.
 */
public class AuthenticationResult extends SearchResult {
}
