/*
 * Drives login in three ways: with the view's current credentials, with a "|"-separated login id
 * and corporation code, or with credentials saved earlier for fingerprint login. Each path picks
 * server URLs from a JSON map held by UserSession, keyed by a country key, and falls back to fixed
 * defaults. It then shows a non-cancelable progress dialog and hands a JSON body to
 * loginPresenter. LoginCallback receives the result, closes the dialog and passes success to
 * handleResponse. handleResponse stores the session, navigates and saves encryptedPassword and
 * encryptedToken, which fingerprintLogin last set, to the shared preferences.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Window;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.SsoActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
* This presenter responsible for login process
* */

public class SsoLoginHelper extends BasePresenter {
    /**
     * Context
     */
    public Context context;
    /**
     * Interface of view
     */
    public AuthSession view;
    /**
     * Helper class for save server urls
     */
    public UserSession serverSettings;
    /**
     * Presenter  for handle login api
     */
    public SearchLoaderTask loginPresenter;
    /**
     * Progress dialog
     */
    public Dialog progressDialog;
    /**
     * Shared prefs
     */
    public SharedPreferences prefs;
    /**
     * Shared prefs editor
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Hashed password for save in sharedprefs that used in fingerprint login
     */
    public String encryptedPassword = "";
    /**
     * Encrypted token for save in sharedprefs that used in fingerprint login
     */
    public String encryptedToken;
    /**
     * Class for encrypt the token
     */
    public AesEncryptor encoder;
    /**
     * Device info store
     */
    public FcmTokenStore deviceInfo;
    /**
     * Filled only by buildLoginJson from loginData and kept between calls; the encrypted-data body
     * reads them back.
     */
    public String loginId, corporationCode;

    /**
     * Constructor
     *
     * @param view - implemented view
     */
    public SsoLoginHelper(AuthSession view) {
        // Order matters: view and context are set before initDialog and the preferences, which
        // both read them.
        super(view);

        this.view = view;
        context = view.getHostContext();
        serverSettings = new UserSession(this.view.getHostContext());
        encoder = new AesEncryptor();

        initDialog();

        // The same preference file holds the saved fingerprint credentials, the mapped country key
        // and the enableFingerPrint flag.
        prefs = context.getApplicationContext().getSharedPreferences("fingerPrintPreferenceKey", Context.MODE_PRIVATE);
        // One editor is kept for the helper's lifetime; values staged on it are written only when
        // handleResponse commits.
        prefsEditor = prefs.edit();

        ResponseHandler3 handler = new ResponseHandler3(AlarmHelper.getInstance(context));
        // Login requests run through loginPresenter, and its results come back through
        // LoginCallback, an inner class bound to this helper.
        loginPresenter = new SearchLoaderTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new LoginCallback(handler), new ApiClient(context, new JsonParser()));
    }

    /**
     * Init progress dialog
     */
    public void initDialog() {
        progressDialog = new Dialog(view.getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.exco_progress_dialog_widget);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Dismiss progressDialog
     */
    public void dismissDialog() {
        progressDialog.dismiss();
    }

    /**
     * Login with the entered credentials
     */
    public void fingerprintLogin() {
        String countryKey = "";

        try {
            // A blank session id, profile or refresh token stops the login before anything is
            // stored or sent.
            ensureCredentials();
        } catch (Exception err) {
            view.showError(err.getMessage());
            return;
        }

        try {
            countryKey = mapCorpCode();

            // A separate editor, committed at once, so the mapped key is saved even if the login
            // later fails.
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("autualcorpcode_fingerauth", countryKey);
            prefsEditor.commit();

            // The hash input is the mapped key, session id and profile joined with no separator;
            // for example, "ABC", "u1" and "p" hash "ABCu1p".
            encryptedPassword = sha1(countryKey + view.getSessionId().toString() + view.fetchProfile().toString());

            String userId = view.fetchProfile().toString();
            encryptedToken = encoder.encryptToBase64(userId);
            // Line breaks are removed so the saved token is a single line.
            encryptedToken = encryptedToken.replaceAll("\n", "");

        } catch (Exception err) {
            // Any failure here leaves encryptedPassword and encryptedToken at their last values,
            // and the login still goes ahead.
            err.printStackTrace();
        }

        String serverUrls = serverSettings.getServerUrls();

        // An empty URL map means there are no per-country settings, so both URLs take fixed
        // defaults.
        if (serverUrls.equalsIgnoreCase("")) {
            serverSettings.setHrisUrl("https://hris.example");
            serverSettings.setEssUrl("https://ess.example");

            showProgress();
            loginPresenter.refresh(buildLoginJson(false, null));
        } else {
            try {
                JSONObject urlsByCountry = new JSONObject(serverUrls);
                // The key is already upper case here, so has and getJSONObject look up the same
                // entry. HRIS is required, and without ESS the current ESS URL is kept.
                if ((urlsByCountry.has(countryKey.toUpperCase()))) {
                    JSONObject countryUrls = urlsByCountry.getJSONObject(countryKey);
                    serverSettings.setHrisUrl(countryUrls.getString("HRIS"));
                    if (countryUrls.has("ESS")) {
                        serverSettings.setEssUrl(countryUrls.getString("ESS"));
                    }
                } else {
                    serverSettings.setHrisUrl("https://hris.example");
                    serverSettings.setEssUrl("https://ess.example");
                }
            } catch (Exception e) {
                // A malformed map or a missing HRIS entry is only logged; the request below is
                // still sent with whatever URLs are set.
                e.printStackTrace();
            }

            showProgress();
            loginPresenter.refresh(buildLoginJson(false, null));
        }
    }

    /**
     * Show loading progress bar
     */
    public void showProgress() {
        progressDialog.show();
        // Not cancelable, so the dialog stays until a LoginCallback outcome dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Launch SSO activity
     */
    public void launchSsoActivity() {
        Intent myIntent = new Intent(context, SsoActivity.class);
        // SINGLE_TOP reuses an SsoActivity already at the top of the task instead of stacking
        // another.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(myIntent);
    }

    public final void ensureCredentials() throws Exception {
        if (isCredentialsEmpty()) {
            throw new Exception(context.getString(R.string.exco_credential_error));
        }
    }

    /**
     * Show home screen after login
     */
    public void openMainScreen() {
        if (view.isLoggedIn()) {
            view.dispose();
            view.refreshSession();
        } else {
            view.endSession();
            view.finishLogin();
        }
    }

    public static String sha1(String input) throws NoSuchAlgorithmException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA1");
        // getBytes uses the platform default charset, so for non-ASCII input the hash depends on
        // it.
        byte[] result = mDigest.digest(input.getBytes());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, keeping
            // two digits per byte. For example, 0x0A gives "10a" then "0a", and -1 masks to 255,
            // giving "1ff" then "ff". The result is 40 lowercase hex characters.
            sb.append(Integer.toString((result[i] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * Start login process
     *
     * @param loginData login id and corporation code separated by "|"
     */
    public void startLogin(String loginData) {
        String countryKey = "";

        try {
            // The country key is fixed to "GE", so the URL lookup below always uses that entry.
            countryKey = ("GE");
        } catch (Exception err) {
            err.printStackTrace();
        }
        String serverUrls = serverSettings.getServerUrls();

        if (serverUrls.equalsIgnoreCase("")) {
            serverSettings.setHrisUrl("https://hris.example");
            serverSettings.setEssUrl("https://hris.example");

            showProgress();
            // A loginData without "|" makes buildLoginJson throw ArrayIndexOutOfBoundsException;
            // here it propagates after the dialog is shown.
            loginPresenter.refresh(buildLoginJson(true,loginData));
        } else {
            try {
                JSONObject urlsByCountry = new JSONObject(serverUrls);
                if ((urlsByCountry.has(countryKey.toUpperCase()))) {
                    JSONObject countryUrls = urlsByCountry.getJSONObject(countryKey);
                    serverSettings.setHrisUrl(countryUrls.getString("HRIS"));
                    if (countryUrls.has("ESS")) {
                        serverSettings.setEssUrl(countryUrls.getString("ESS"));
                    }
                } else {
                    serverSettings.setHrisUrl("https://hris.example");
                    serverSettings.setEssUrl("https://hris.example");
                }

                // Unlike fingerprintLogin, the request is inside the try, so a malformed URL map
                // or a missing HRIS entry sends nothing and shows no progress.
                showProgress();
                loginPresenter.refresh(buildLoginJson(true, loginData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isCredentialsEmpty() {
        // trim makes whitespace-only values count as empty.
        return view.getSessionId().trim().isEmpty()
                || view.fetchProfile().trim().isEmpty()
                || view.getRefreshToken().trim().isEmpty();
    }

    /**
     * Login api callback
     */
    public class LoginCallback extends ResponseHandler2<LoginResponse> {

        public LoginCallback(ResponseHandler3 handler) {
            super(handler);
        }

        @Override
        public void onSuccess(LoginResponse status) {
            // Every outcome dismisses the dialog first, since showProgress made it non-cancelable.
            dismissDialog();
            SsoLoginHelper.this.handleResponse(status);
        }

        @Override
        public void onError(String message) {
            dismissDialog();
            view.showError(message);
        }

        @Override
        public void onInvalid() {
            dismissDialog();
            view.showError(context.getString(R.string.exco_invalid_credentials));
        }
    }

    /**
     * Store user session data
     *
     * @param status - session data
     */
    public final void storeResponse(LoginResponse status) {
        UserSession.getInstance(context).saveResponse(status);
    }

    /**
     * Build and format login json
     *
     * @return login json
     */
    public final String buildLoginJson(Boolean isEncryptedData, String loginData) {
        if(loginData!=null) {
            // split takes a regex, so the pipe is escaped. For example, "u1|corp|x" gives loginId
            // "u1" and corporationCode "corp", and later parts are ignored.
            String[] parts = loginData.split("\\|");
            this.loginId = parts[0];
            this.corporationCode = parts[1];
        }
        JSONObject login = new JSONObject();

        deviceInfo = FcmTokenStore.getInstance(context);
        String tokenId = FirebaseInstanceId.getInstance().getToken();

        // The plain branch sends the view's session id, the upper-cased refresh token and the
        // SHA-1 value from fingerprintLogin. The encrypted branch sends the split fields with
        // aesencrypted true and no password.
        if (isEncryptedData == false) {
            try {
                login.put("loginId", view.getSessionId().toString());
                login.put("corporationCode", view.getRefreshToken().toString().toUpperCase());
                login.put("encryptedPwd", encryptedPassword);
                // With org.json, putting a null token removes fcmToken from the body rather than
                // writing null.
                login.put("fcmToken", tokenId);
                deviceInfo.getTagToken();
                login.put("typeOfDevice", "ANDROID");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A missing saved id compares as "defValue", so fingerprint login is switched off
            // unless the saved id matches. The flag is only staged here and reaches storage when
            // handleResponse commits.
            if (!(prefs.getString("loginID_fingerAuth", "defValue").equalsIgnoreCase(view.getSessionId().toString()))) {
                prefsEditor.putBoolean("enableFingerPrint", false);
            }
        } else {
            try {
                login.put("loginId", this.loginId);
                // corporationCode is sent as split, without upper-casing.
                login.put("corporationCode", this.corporationCode);
                login.put("aesencrypted", true);
                login.put("fcmToken", tokenId);
                deviceInfo.getTagToken();
                login.put("typeOfDevice", "ANDROID");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return login.toString();
    }

    /**
     * Login with the credentials stored for fingerprint login
     */
    public void sendFingerprintRequest() {
        String countryKey = "";
        JSONObject login = new JSONObject();

        try {
            // Values come from what handleResponse saved, and a missing key yields null, which put
            // drops from the body. This body carries tokenPwd but no fcmToken or device type.
            login.put("loginId", prefs.getString("loginID_fingerAuth", null));
            login.put("corporationCode", prefs.getString("corpcode_fingerauth", null));
            login.put("encryptedPwd", prefs.getString("encriptedPWd_fingerAuth", null));
            login.put("tokenPwd", prefs.getString("tokenpwd_fingerAUTH", null));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String serverUrls = serverSettings.getServerUrls();

        if (serverUrls.equalsIgnoreCase("")) {
            serverSettings.setHrisUrl("https://hris.example");
            serverSettings.setEssUrl("https://ess.example");

            showProgress();
            loginPresenter.refresh((login.toString()));
        } else {
            try {
                JSONObject urlsByCountry = new JSONObject(serverUrls);

                // Reads the mapped key saved by fingerprintLogin, not the corporation code saved
                // with the credentials.
                countryKey = prefs.getString("autualcorpcode_fingerauth", "");
                if ((urlsByCountry.has(countryKey.toUpperCase()))) {
                    JSONObject countryUrls = urlsByCountry.getJSONObject(countryKey);
                    serverSettings.setHrisUrl(countryUrls.getString("HRIS"));
                    if (countryUrls.has("ESS")) {
                        serverSettings.setEssUrl(countryUrls.getString("ESS"));
                    }
                } else {
                    serverSettings.setHrisUrl("https://hris.example");
                    serverSettings.setEssUrl("https://ess.example");
                }

                // As in startLogin, a parse failure skips both the request and the progress
                // dialog.
                showProgress();
                loginPresenter.refresh((login.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Maps lang 0 to 8 to English, Simplified Chinese, Traditional Chinese, Japanese, Korean,
     * Indonesian, Thai, Tamil (India) and Tamil (Malaysia); any other value falls back to English.
     */
    public void setLanguage(int lang) {
        Resources res = context.getResources();

        Configuration conf = new Configuration(res.getConfiguration());

        final Locale US = new Locale(Locale.US.getLanguage());
        final Locale TC = Locale.TRADITIONAL_CHINESE;
        // Wrapping in new Locale(language) drops the country, so case 1 yields plain "zh" while
        // case 2 keeps the Traditional Chinese region.
        final Locale SC = new Locale(Locale.SIMPLIFIED_CHINESE.getLanguage());
        final Locale KO = new Locale(Locale.KOREA.getLanguage());
        final Locale JA = new Locale(Locale.JAPANESE.getLanguage());
        final Locale IN = new Locale("in", "id");
        final Locale TH = new Locale("th", "TH");
        final Locale TA = new Locale("ta", "IN");
        final Locale MA = new Locale("ta", "MY");

        Locale locale = new Locale(US.getLanguage());

        switch (lang) {
            case 0:
                locale = new Locale(US.getLanguage());
                break;
            case 1:
                locale = new Locale(SC.getLanguage());
                break;
            case 2:
                locale = TC;
                break;
            case 3:
                locale = new Locale(JA.getLanguage());
                break;
            case 4:
                locale = new Locale(KO.getLanguage());
                break;
            case 5:
                locale = IN;
                break;
            case 6:
                locale = TH;
                break;
            case 7:
                locale = TA;
                break;
            case 8:
                locale = MA;
                break;
            default:
                break;
        }

        conf.locale = locale;
        // Updates the resources of context in place, so strings loaded from them afterwards use
        // the new locale.
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());

        view.cancel();

    }

    /**
     * Handle login callback response
     *
     * @param status - user session data
     */
    public final void handleResponse(LoginResponse status) {
        // The session is stored before any navigation, in both branches.
        storeResponse(status);

        // A pending status shows the status screen and returns without touching the fingerprint
        // preferences or committing the staged flag.
        if (status.isStatusPending()) {
            NavigationHelper navHelper  = new NavigationHelper(context);
            navHelper.showStatusFragment(true);
        } else {
            NavigationHelper navHelper  = new NavigationHelper(context);

            navHelper.openHome();

            // Credentials are saved only when the session id and refresh token are non-empty. The
            // saved corporation code is the upper-cased refresh token, not the mapped key.
            if (view.getSessionId().toString().length() > 0 && view.getRefreshToken().toString().length() > 0) {
                prefsEditor.putString("loginID_fingerAuth", view.getSessionId().toString());
                prefsEditor.putString("corpcode_fingerauth", view.getRefreshToken().toString().toUpperCase());
                prefsEditor.putString("encriptedPWd_fingerAuth", encryptedPassword);
                prefsEditor.putString("tokenpwd_fingerAUTH", encryptedToken);
            }

            // This commit also writes the enableFingerPrint flag staged by buildLoginJson.
            prefsEditor.commit();
        }
    }

    public String mapCorpCode() {
        // Upper-cases the refresh token and swaps a fixed set of codes for alternate keys, two of
        // them to the same key. Any other value, such as "abc", returns as "ABC".
        String countryKey = view.getRefreshToken().toUpperCase();
        if (view.getRefreshToken().toUpperCase().equals("OMG")) {
            countryKey = "OMD";
        } else if (view.getRefreshToken().toUpperCase().equals("HEWITT")) {
            countryKey = "EMB2002";
        } else if (view.getRefreshToken().toUpperCase().equals("COMAT")) {
            countryKey = "KAPL";
        } else if (view.getRefreshToken().toUpperCase().equals("TTES")) {
            countryKey = "THOMSON";
        } else if (view.getRefreshToken().toUpperCase().equals("MODUSLINK")) {
            countryKey = "MMI_CORP";
        } else if (view.getRefreshToken().toUpperCase().equals("ACCURON")) {
            countryKey = "SPI2000";
        } else if (view.getRefreshToken().toUpperCase().equals("BOMBARDIER")) {
            countryKey = "BBD";
        } else if (view.getRefreshToken().toUpperCase().equals("NUTUNE")) {
            countryKey = "NXP";
        } else if (view.getRefreshToken().toUpperCase().equals("ELEMENT14")) {
            countryKey = "ELEMENT";
        } else if (view.getRefreshToken().toUpperCase().equals("EMERSON")) {
            countryKey = "EMR";
        } else if (view.getRefreshToken().toUpperCase().equals("QUINTILES")) {
            countryKey = "QUINTLES";
        } else if (view.getRefreshToken().toUpperCase().equals("SG")) {
            countryKey = "SOCGEN";
        } else if (view.getRefreshToken().toUpperCase().equals("GLOBALBLUE")) {
            countryKey = "GB";
        } else if (view.getRefreshToken().toUpperCase().equals("NORVENEX")) {
            countryKey = "EMB2002";
        }
        return countryKey;
    }
}
