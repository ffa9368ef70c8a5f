/*
 * Shows a server-generated PDF for a chosen year inside a WebView, behind a progress dialog the
 * user cannot dismiss. onCreateView first restores year, screen name and title from the arguments
 * when needed. It then builds the dialog, configures the WebView, and loads a URL assembled from
 * session values, sending headers taken from the session. The nested client keeps navigation
 * inside the same WebView and dismisses the dialog once a page finishes. The options menu is
 * emptied and item selections are consumed, so the screen offers no menu actions of its own.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.util.HashMap;
import java.util.Map;

public class IncomeTaxPdfFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read there for the URL and the request headers.
     */
    public UserSession session;
    public View rootView;
    /**
     * Created in onCreateView before any show or dismiss, so dismissDialog and showDialog depend
     * on createDialog having run first.
     */
    public Dialog loadingDialog;
    public String screenName;
    public String title;
    public String year;

    /**
     * Year, screen name and title are held in fields and also in the arguments, which
     * onCreateView reads back if the system recreates the fragment.
     */
    public IncomeTaxPdfFragment(String year, String screenName, String title) {
        this.year = year;
        this.screenName = screenName;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("year", year);
        args.putString("screenName", screenName);
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the fields stay null until onCreateView copies
     * them from the arguments.
     */
    public IncomeTaxPdfFragment() {
    }

    public static Fragment newInstance(String year, String screenName, String title) {
        return new IncomeTaxPdfFragment(year, screenName, title);
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    /**
     * Called from onPageFinished; loadingDialog is null here if createDialog has not yet run.
     */
    public void dismissDialog() {
        loadingDialog.dismiss();
    }
    public void createDialog() {
        loadingDialog = new Dialog(requireContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_progress);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The cancel flags block dismissal by the back key or an outside touch, so only onPageFinished
     * closes the dialog.
     */
    public void showDialog() {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null year means the no-argument constructor was used, so all three values are read
        // back from the saved arguments.
        if (year == null && getArguments() != null) {
            year = getArguments().getString("year");
            screenName = getArguments().getString("screenName");
            title = getArguments().getString("title");
        }
        rootView = inflater.inflate(R.layout.fragment_income_tax_pdf, null);
        createDialog();
        session = UserSession.getInstance(requireContext());

        // ===== Setup webview =======
        WebView webView = rootView.findViewById(R.id.webView);


        showDialog();
        // Scale 1 together with the wide viewport and overview mode makes the page open zoomed out
        // to fit the screen width.
        webView.setInitialScale(1);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // ===== Enable zoom buttons =========
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // scroll bars drawn over the view's edge and kept visible
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // ===== Set custom headers =========
        Map<String, String> extraHeaders = new HashMap<String, String>();

        // These headers go only with the initial loadUrl call below; pages loaded later through
        // shouldOverrideUrlLoading are requested without them.
        extraHeaders.put("countryCode", session.getCountryCode());
        extraHeaders.put("companyCode", session.getCompanyCode());
        extraHeaders.put("corporationCode", session.getCorporationCode());
        extraHeaders.put("locale", session.getLocale());
        extraHeaders.put("nameOfdb", "demodb");

        extraHeaders.put("Content-Type", "image/jpeg");
        extraHeaders.put("Accept", "application/json");
        // ===== enable page overriding =========
        webView.setWebViewClient(new PdfWebViewClient());

        String url = session.getBaseUrl();
        // The query carries the employee, year and login from the session plus the screen name
        // passed in.
        url += "/embrace/rest/ir8egeneratepdfrestservice/generateIR8E?employeeOid=" + session.getEmployeeOid() + "&year=" + year + "&loginId=" + session.getLoginId() + "&screenName=" + screenName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // for api >= 24
            AndroidApplication.getInstance().applyLocale();
        }
        // remove \n characters from string
        url = url.replace("\n", "");

        String s = url + "\n onCreateView: " + url;

        webView.loadUrl(url, extraHeaders);

        return rootView;
    }

    public final class PdfWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including pages reached through links, so the dialog
            // closes after the first one completes.
            dismissDialog();
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setSupportZoom(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already placed in the menu so this screen shows an empty options menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Reports every item as handled, so selections are consumed here.
        return true;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

}
