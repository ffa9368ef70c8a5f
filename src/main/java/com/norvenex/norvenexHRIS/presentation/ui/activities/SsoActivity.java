package com.norvenex.norvenexHRIS.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.UserSession;

/**
 * The single sign-on page. When the sign-in service redirects to hrisapp://sso?data=loginId|corp,
 * the login form takes that answer and logs in.
 */
public class SsoActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("hrisapp://sso")) {
                    Intent login = LoginActivity.createIntent(SsoActivity.this);
                    login.setData(Uri.parse(url));
                    // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task,
                    // delivering the URL to its onNewIntent instead of stacking a new one.
                    login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(login);
                    finish();
                    // Returning true keeps the WebView from loading the custom scheme itself;
                    // other URLs return false and load normally.
                    return true;
                }
                return false;
            }
        });
        setContentView(webView);
        String base = UserSession.getInstance(this).getBaseUrl();
        // An empty stored base URL falls back to a default host; /sso/signin is appended in both
        // cases.
        webView.loadUrl((base.isEmpty() ? "https://hris.example" : base) + "/sso/signin");
    }
}
