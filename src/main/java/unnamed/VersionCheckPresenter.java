/*
 * Checks at start-up whether the installed app version is older than the one a server reports. The
 * constructor builds a version request keyed by the package name and a data-loading task, then
 * starts the check and runs the load task once. A newer server version makes the host prompt an
 * update. Otherwise, or when the check errors or its reply cannot be parsed, the load task runs
 * again and the login screen opens.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.norvenex.norvenexHRIS.presentation.ui.activities.SplashActivity;

import org.json.JSONObject;

/**
 * Implements the system actions required for version checking
 */
public class VersionCheckPresenter extends BasePresenter {

    public final NavigationHelper navigator;
    public SmsCodeListener host;
    public KeyedRequest versionRequest;
    public LoadDataTask updateRequest;
    /**
     * Read once from the host context. It serves as the version request key and to look up the
     * installed version.
     */
    public String packageName;

    public VersionCheckPresenter(SmsCodeListener host) {
        super(host);
        this.host = host;
        packageName = host.getHostContext().getPackageName();
        versionRequest = new KeyedRequest(
                ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new VersionCheckCallback(sessionListener),
                new ApiClient(
                        this.host.getHostContext(),
                        new VersionResponseParser())
        );
        updateRequest = new LoadDataTask(
                ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new NoOpCallback(sessionListener),
                new AccountStore(
                        this.host.getHostContext(), null)
        );

        navigator = new NavigationHelper(this.host.getHostContext());

        // Both run at construction. requestUpdate runs here whatever the check returns, and again
        // each time proceedToApp is called.
        requestVersionCheck();
        requestUpdate();
    }

    public static String getPackageName(VersionCheckPresenter presenter) {
        return presenter.packageName;
    }

    public static SmsCodeListener getHost(VersionCheckPresenter presenter) {
        return presenter.host;
    }

    public static void proceedToApp(VersionCheckPresenter presenter) {
        presenter.requestUpdate();
    }

    public static NavigationHelper getNavigator(VersionCheckPresenter presenter) {
        return presenter.navigator;
    }

    public final void requestVersionCheck() {
        versionRequest.finishTaskWithMessage(packageName);
    }

    public final void requestUpdate() {
        updateRequest.completeTask();
    }

    /**
     * Replaces the host, so later callbacks use the activity's context and update prompt.
     */
    public void attachActivity(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    public void onIdle() {
    }

    /**
     * Ignores every outcome of the data-loading task.
     */
    public class NoOpCallback extends ResponseHandler2<ApiResult> {

        public NoOpCallback(ResponseHandler3 sessionListener) {
            super(sessionListener);
        }

        @Override
        public void onInvalid() {

        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onSuccess(ApiResult result) {
        }
    }

    public class VersionCheckCallback extends ResponseHandler2<ApiResult> {

        public VersionCheckCallback(ResponseHandler3 sessionListener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(ApiResult response) {

            // The reply must be a VersionResult. This cast sits before the try, so a failure here
            // is not caught below.
            String jsonString = ((VersionResult) response).response;

            try {
                JSONObject mainObject = new JSONObject(jsonString);
                try {
                    String onlineVersion = mainObject.getString("VersionName");
                    PackageManager manager = host.getHostContext().getPackageManager();
                    // Installed version name of this same package, compared with the server's
                    // VersionName field.
                    String localVersion = manager.getPackageInfo(packageName, 0).versionName;
                    AppVersion currentVersion = new AppVersion(localVersion);
                    AppVersion latestVersion = new AppVersion(onlineVersion);
                    currentVersion.compareTo(latestVersion);
                    // A negative result means the installed version sorts below the server's. The
                    // host then shows the update prompt and nothing navigates onward.
                    if (currentVersion.compareTo(latestVersion) < 0) {
                        host.promptUpdate(packageName);
                    } else {
                        proceedToApp(VersionCheckPresenter.this);
                        getNavigator(VersionCheckPresenter.this).openLogin();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package only shows a toast; unlike other failures, it neither
                    // reruns the load task nor opens login.
                    String message = e.getMessage();
                    Toast.makeText(host.getHostContext(), message, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                proceedToApp(VersionCheckPresenter.this);
                getNavigator(VersionCheckPresenter.this).openLogin();
            }
        }

        @Override
        public void onError(String error) {
            // A failed check does not block the user: the load task reruns and login opens.
            proceedToApp(VersionCheckPresenter.this);
            getNavigator(VersionCheckPresenter.this).openLogin();
        }

        @Override
        public void onInvalid() {

        }
    }
}
