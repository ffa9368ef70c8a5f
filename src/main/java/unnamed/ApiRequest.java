/*
 * Builds an outgoing JSON request for the session's backend. The constructor reads the locale from
 * the shared UserSession and then calls prepareRequest. prepareRequest parses the body string,
 * picks headers by matching the exact URL, and finally posts the (possibly trimmed) JSON as the
 * body. Header work goes through addCompanyHeaders, which also adds the JSON Accept/Content-Type
 * headers and the locale header. Routes are compared case-insensitively against the session base
 * URL plus a fixed path, so a URL with another base or an extra query string gets no added
 * headers.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.RequestBody;

public class ApiRequest extends BaseTask {
    /**
     * Copied from the session in the constructor and sent by addCompanyHeaders as the locale
     * header; changing it later does not affect headers already added.
     */
    public String sLocale = "";
    public final UserSession userSession;

    /**
     * sLocale is read before prepareRequest because the headers added there read it.
     */
    public ApiRequest(String url, String body, Context context) {
        super(url);
        this.userSession = UserSession.getInstance(context);
        this.sLocale = this.userSession.getLocale();
        this.prepareRequest(body, url, context);
    }

    /**
     * Serializes the JSON object and sets it as a POST body with the BaseTask.JSON media type;
     * prepareRequest calls it last so that any key removals are reflected in the body.
     */
    public void putBody(JSONObject json) {
        this.builder.post(RequestBody.create(BaseTask.JSON, json.toString()));
    }

    /**
     * Callers pass the three code values read from the request JSON; the same content-type and
     * locale headers are added on every route that reaches this method.
     */
    public void addCompanyHeaders(String corpCode, String companyCode, String countryCode) {
        this.builder.addHeader("corporationCode", corpCode);
        this.builder.addHeader("companyCode", companyCode);
        this.builder.addHeader("countryCode", countryCode);
        try {
            this.builder.addHeader("", "jordan");
        }
        catch (Exception ignored) {
        }
        this.builder.addHeader("Accept", "application/json");
        this.builder.addHeader("Content-Type", "application/json");
        this.builder.addHeader("locale", this.sLocale);
    }

    /**
     * Any failure is caught and printed, and putBody is then never reached, so the request is left
     * without a body. Examples are a body that is not valid JSON, or a matched route whose JSON
     * lacks one of the three code keys (JSONObject.getString throws).
     */
    public void prepareRequest(String body, String url, Context context) {
        try {
            JSONObject json = new JSONObject(body);
            UserSession session = UserSession.getInstance(context);
            // In this first group of routes, the codes go out as headers and are then stripped
            // from the body, so the server receives them only as headers.
            if ((url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getyear")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getmonths")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getdates")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipdatarestservice/getData")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/attendanceservice/attendancelist")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/coaservice/operations/create")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/otservice/operations/create")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/attendanceservice/myselfattendance")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/coaprocessservice/coalist")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/coaprocessservice/approveOrReject")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/coaservice/operations/view")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/otprocessservice/otlist")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/otprocessservice/approveOrReject")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/otservice/operations/view")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/attendanceservice/attendance")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/coaservice/operations/shiftdetails")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/businessexpense/expensetypes")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/businessexpense/fetchclaimdetails")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/businessexpense/submitclaimDetails")) ||
                    (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/businessexpense/fetchclaimhistory"))) {
                String companyCode = json.getString("companyCode");
                String corpCode = json.getString("corporationCode");
                String countryCode = json.getString("countryCode");
                this.addCompanyHeaders(corpCode, companyCode, countryCode);
                // The four payslip routes also carry the session token and login ID; a failure
                // here is printed, and the rest of the preparation continues.
                if ((url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getyear")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getmonths")) ||
                        (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipmonthsrestservice/getdates")) || (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/payslipdatarestservice/getData"))) {
                    try {
                        this.builder.addHeader("Token", session.getToken());
                        session.getLoginId();
                        this.builder.addHeader("", session.getLoginId());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Removal comes after the codes were copied into headers above; removing the keys
                // earlier would make the getString calls throw.
                json.remove("companyCode");
                json.remove("countryCode");
                json.remove("corporationCode");
            } else {

                // The menu route sends the codes and the token headers, but only companyCode and
                // countryCode are removed, so corporationCode stays in the body.
                if (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/Menuservice/GetMenus")) {
                    String companyCode = json.getString("companyCode");
                    String corpCode = json.getString("corporationCode");
                    String countryCode = json.getString("countryCode");
                    this.addCompanyHeaders(corpCode, companyCode, countryCode);
                    try {
                        this.builder.addHeader("Token", session.getToken());
                        this.builder.addHeader("", session.getLoginId());
                    }
                    catch (Exception ignored) {
                    }

                    json.remove("companyCode");
                    json.remove("countryCode");

                }

                else if ((url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/MobilePersonalInfoservice/FetchEmpPersonalInfo")) ||
                        (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/MobilePersonalInfoservice/UpdatePersonalInfo")) ||
                        (url.equalsIgnoreCase(session.getBaseUrl() + "/embrace/rest/MobilePersonalInfoservice/UpdateBankInfo"))) {

                    // For the personal-info routes the codes are sent as headers but left in the
                    // body, and no token header is added.
                    String com = json.getString("companyCode");
                    String corp = json.getString("corporationCode");
                    String country = json.getString("countryCode");
                    this.addCompanyHeaders(corp, com, country);
                } else if (url.equalsIgnoreCase(session.getBaseUrl() + "")) {
                    // This branch also adds the headers while keeping the codes in the body.
                    String companyCode = json.getString("companyCode");
                    String corpCode = json.getString("corporationCode");
                    String countryCode = json.getString("countryCode");
                    this.addCompanyHeaders(corpCode, companyCode, countryCode);
                }
            }


            // Reached for every URL, including unmatched ones, which are posted with the parsed
            // body unchanged and no extra headers.
            this.putBody(json);
        }
        catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
