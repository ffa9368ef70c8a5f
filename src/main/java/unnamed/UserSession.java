/*
 * Keeps the user's session as strings in one private SharedPreferences file, shared through a
 * lazily created singleton. init, from, create and fromContext all return that instance. Most
 * getters read through get, and writes go through commit, which blocks until the file is written.
 * saveResponse copies the login response's top-level fields under their own names, so getters such
 * as getToken and getUserId depend on those key names. clearSession wipes everything except the
 * server URLs and the language settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * The signed-in user's session, kept in SharedPreferences: what the login response sent, the server
 * URLs chosen at login, and the screen state the modules store.
 */
public class UserSession {

    public static UserSession instance;
    public final SharedPreferences prefs;

    public UserSession(Context context) {
        // Uses the application context so the singleton never holds on to an Activity that was
        // passed in.
        prefs = context.getApplicationContext().getSharedPreferences("UserSession", Context.MODE_PRIVATE);
    }

    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored.
            instance = new UserSession(context);
        }
        return instance;
    }

    public static UserSession init(Context context) {
        return getInstance(context);
    }

    public static UserSession from(Context context) {
        return getInstance(context);
    }

    public static UserSession create(Context context) {
        return getInstance(context);
    }

    public static UserSession fromContext(Context context) {
        return getInstance(context);
    }

    public String get(String key) {
        // A missing key gives an empty string rather than null, so callers cannot tell a missing
        // key from a stored empty value.
        return prefs.getString(key, "");
    }

    public void put(String key, String value) {
        // Each put is its own synchronous disk write. The boolean that commit returns is not
        // checked.
        prefs.edit().putString(key, value).commit();
    }

    /** Stores every field of the login response. */
    public void saveResponse(LoginResponse response) {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> keys = response.data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores every value as text: numbers and booleans in string form, nested
            // objects as JSON text. Keys absent from this response keep their old values.
            editor.putString(key, response.data.optString(key));
        }
        // All fields are applied in one commit, so a reader of these prefs never sees half a
        // response.
        editor.commit();
    }

    public void clearSession() {
        // The five values are read before clearing, because the clear would erase them. Missing
        // values are saved in resolved form: if only locale frFR was stored, language is saved as
        // frFR. With neither stored, both become enGB. A missing URL is saved as an empty string.
        String hris = getBaseUrl(), ess = getEssUrl(), urls = getServerUrls(), language = getLanguage(), locale = getLocale();
        // Editor.clear is applied before the puts of the same editor, so the kept values survive
        // the commit.
        prefs.edit().clear().putString("hrisUrl", hris).putString("essUrl", ess).putString("serverUrls", urls)
                .putString("language", language).putString("locale", locale).commit();
    }

    public void clear() {
        clearSession();
    }

    public void setHrisUrl(String url) { put("hrisUrl", url); }
    public void setEssUrl(String url) { put("essUrl", url); }
    public String getBaseUrl() { return get("hrisUrl"); }
    public String getEssUrl() { return get("essUrl"); }
    public String getServerUrls() { return get("serverUrls"); }

    public String getLoginId() { return get("loginId"); }
    public String getUserId() { return get("userId"); }
    public String getCorporationCode() { return get("corporationCode"); }
    public String getCompanyCode() { return get("companyCode"); }
    public String getCompanyName() { return get("companyName"); }
    public String getCompanyOid() { return get("companyOid"); }
    public String getCompanyId() { return getCompanyOid(); }
    public String getCountryCode() { return get("countryCode"); }
    public String getEmployeeOid() { return get("empOid"); }
    public String getEmpOid() { return getEmployeeOid(); }
    public String getEmpoid() { return getEmployeeOid(); }
    public String getEmpId() { return get("employeeId"); }
    public String getEmployeeId() { return getEmpId(); }
    public String getToken() { return get("token"); }
    public String getAuthToken() { return getToken(); }
    public String getActiveUserId() { return getUserId(); }
    public String getSecurityToken() { return getToken(); }
    public String getPin() { return get("pin"); }
    public String getPinEnabled() { return get("pinEnabled"); }
    public String getName() { return get("name"); }
    public String getDisplayName() { return getName(); }
    public String getEmail() { return get("email"); }
    public String getMobileNumber() { return get("mobileNumber"); }
    public String getPhotoUrl() { return get("photoUrl"); }
    public String getUserCode() { return get("userCode"); }
    public String getCode() { return get("code"); }
    public String getRedirectFlag() { return get("redirectFlag"); }
    public String getFormAccess() { return get("formAccess"); }
    public String getEmployeeDetailsAccess() { return get("employeeDetailsAccess"); }
    /**
     * Unlike the other getters, this one returns null when the key is absent.
     */
    public String getModuleSchedules() { return prefs.getString("moduleSchedules", null); }
    public String getDateString() { return get("dateString"); }

    public String getLocale() { return prefs.getString("locale", "enGB"); }
    /**
     * Falls back to the stored locale, and that falls back to enGB. An unset language therefore
     * reads enGB.
     */
    public String getLanguage() { return prefs.getString("language", getLocale()); }
    public void setLanguage(String language) {
        // Writes both keys in one commit, so language and locale always match after this call.
        prefs.edit().putString("language", language).putString("locale", language).commit();
    }

    /** Drawer header: the user's name and e-mail. */
    public String getMessageTitle() { return getName(); }
    public String getMessageBody() { return getEmail(); }

    public String getStatus() { return getFilter(); }
    public String getLeaveStatus() { return getFilter(); }
    public String getLeaveStatusFilter() { return getFilter(); }
    public String getFilter() { return get("filter"); }
    public void setFilter(String filter) { put("filter", filter); }
    public String getClaimStatus() { return get("claimStatus"); }
    public void setClaimStatus(String status) { put("claimStatus", status); }
    public void setTitle(String title) { put("title", title); }
    public void setScreenTitle(String title) { put("screenTitle", title); }
    public void setScreenCode(String code) { put("screenCode", code); }
    public void setMenuName(String name) { put("menuName", name); }
    public void setPersonalInfo(String json) { put("personalInfo", json); }
    public void setEmployeeDetails(String json) { put("employeeDetails", json); }

    /**
     * Drafts are stored under the key draft_ followed by the given key. With none saved, the
     * result is "[]", an empty JSON array.
     */
    public String getDraft(String key) { return prefs.getString("draft_" + key, "[]"); }
    public void saveDraft(String key, String value) { put("draft_" + key, value); }
    public void removeDraft(String key) { prefs.edit().remove("draft_" + key).commit(); }
    public void clearDraft(String key) { removeDraft(key); }

    /**
     * Returns a copy, because SharedPreferences does not allow changes to the set it returns.
     */
    public Set<String> getAccountIds() { return new HashSet<>(prefs.getStringSet("accountIds", new HashSet<String>())); }
    public void saveAccounts(Set<String> ids) { prefs.edit().putStringSet("accountIds", ids).commit(); }
    public String getSessionCode() { return get("sessionCode"); }
    /**
     * Reads the same keys as getName and getEmpId.
     */
    public String getTitleText() { return get("name"); }
    public String getSubtitleText() { return get("employeeId"); }
    public String getBalance() { return get("balance"); }
}
