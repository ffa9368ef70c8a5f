/*
 * Exposes the remote data source's calls under the names the request tasks use; each forwards its
 * arguments unchanged to one HrisRemoteDataSource method, for example search to authenticateUser.
 * The two constructors differ only in the parser: one takes it as an argument, the other creates
 * an AuthStatusParser.
 */
package unnamed;

import android.content.Context;

/**
 * The data source as the request tasks call it.
 */
public class ApiClient extends HrisRemoteDataSource implements ApiRequest2 {

    public ApiClient(Context context, BaseMenuParser parser) {
        super(context, parser);
    }

    public ApiResult requestPrimary(String packageName) throws Exception {
        return getMobileVersion(packageName);
    }

    public AuthenticationResult search(String loginJson) throws Exception {
        return authenticateUser(loginJson);
    }

    public MenuResponse request(String sessionJson) throws Exception {
        return getMenus(sessionJson);
    }

    public CalendarModel fetch(String body) {
        return getAttendanceList(body);
    }

    public EntryQueue fetch() throws Exception {
        return getCtcBreakup();
    }

    public ErrorInfo2 fetch(String url, String body) throws Exception {
        return getUrlResult(url, body);
    }

    public ItemListResult fetchWithToken(String body) throws Exception {
        return getBenefitClaimHistory(body);
    }

    public ApiResult lookup(String body, int code) throws Exception {
        return approveOrReject(body, code);
    }

    public ApiResult query(String body) throws Exception {
        return submitExpenseClaim(body);
    }

    public ApiClient(Context context) {
        super(context, new AuthStatusParser(context));
    }

    public SimpleSection fetchData(String body) {
        return createOvertime(body);
    }

    public RequestDetails getRequest(String body, int code) {
        return getAttendanceRequest(body, code);
    }

    public ApiResult load(String url) {
        try {
            // Fetches the URL through a simple storage built with the preferences and parses the
            // reply; an IOException is printed and turned into null, so callers must check for
            // null.
            return parser.parse(StorageFactory.createSimpleStorage(url).execute(preferences));
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
