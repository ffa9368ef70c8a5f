/*
 * Drives login through SsoLoginHelper, which reads the form through the AuthSession methods here:
 * getSessionId gives the login id, fetchProfile the password and getRefreshToken the corporation
 * code. The helper answers through the same interface: refreshSession opens home, dispose closes
 * this screen and cancel relabels the form after a language change. A single sign-on answer
 * arrives as intent data and goes to startLogin. A fingerprint match leads to
 * sendFingerprintRequest.
 */
package com.norvenex.norvenexHRIS.presentation.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.R;

import unnamed.AuthSession;
import unnamed.FingerprintAuth;
import unnamed.FingerprintAuth.FingerprintListener;
import unnamed.FingerprintUtils;
import unnamed.NavigationHelper;
import unnamed.SsoLoginHelper;
import unnamed.UserSession;

/**
 * The login form: login id, password and corporation code, with fingerprint, SSO and language.
 */
public class LoginActivity extends BaseActivity implements AuthSession, FingerprintListener {

    /** Session language codes, in the order of SsoLoginHelper.setLanguage and R.array.languages. */
    public static final String[] LANGUAGE_CODES = {"enGB", "zhS", "zhT", "jp", "kor_mob", "in", "tha", "ta", "ms"};

    public SsoLoginHelper helper;
    public EditText loginIdText, passwordText, corporationText;
    public Button loginButton, fingerprintButton, ssoButton, languageButton;
    public TextView titleText;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        titleText = findViewById(R.id.login_title);
        loginIdText = findViewById(R.id.login_id);
        passwordText = findViewById(R.id.password);
        corporationText = findViewById(R.id.corporation_code);
        loginButton = findViewById(R.id.login_button);
        fingerprintButton = findViewById(R.id.fingerprint_button);
        ssoButton = findViewById(R.id.sso_button);
        languageButton = findViewById(R.id.language_button);
        helper = new SsoLoginHelper(this);

        // The keyboard is hidden before the helper's fingerprintLogin starts.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                helper.fingerprintLogin();
            }
        });
        ssoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.launchSsoActivity();
            }
        });
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage();
            }
        });
        fingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is both the host and the listener, so the outcome comes back
                // through onSuccess or onError.
                new FingerprintAuth(LoginActivity.this, LoginActivity.this)
                        .authenticate((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE), null);
                Toast.makeText(LoginActivity.this, R.string.fingerprint_prompt, Toast.LENGTH_SHORT).show();
            }
        });
        // The flag defaults to false, so the button stays hidden until fingerprint login has been
        // turned on; the && chain stops at the first check that fails.
        boolean enabled = getSharedPreferences("fingerPrintPreferenceKey", MODE_PRIVATE).getBoolean("enableFingerPrint", false);
        fingerprintButton.setVisibility(enabled && FingerprintUtils.isSupported() && FingerprintUtils.isHardwareDetected(this)
                && FingerprintUtils.hasEnrolledFingerprints(this) ? View.VISIBLE : View.GONE);
        // The launch intent goes through the same path as later ones, so a redirect that starts
        // this activity fresh is handled like one delivered to a running instance.
        onNewIntent(getIntent());
    }

    /** The SSO page hands back "loginId|corporationCode" as hrisapp://sso?data=... */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // An intent without a data parameter is ignored; the parameter comes back decoded, so
        // data=E1%7CC1 passes E1|C1 to startLogin.
        if (data != null && data.getQueryParameter("data") != null) {
            helper.startLogin(data.getQueryParameter("data"));
        }
    }

    public void chooseLanguage() {
        new AlertDialog.Builder(this)
                .setItems(R.array.languages, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes LANGUAGE_CODES, so R.array.languages must list the same
                        // languages in the same order and no more of them; for example, the second
                        // row stores zhS. The session language is stored before the helper is told
                        // of the change.
                        UserSession.getInstance(LoginActivity.this).setLanguage(LANGUAGE_CODES[which]);
                        helper.setLanguage(which);
                    }
                })
                .show();
    }

    @Override
    public String getSessionId() {
        return loginIdText.getText().toString();
    }

    @Override
    public String fetchProfile() {
        return passwordText.getText().toString();
    }

    @Override
    public String getRefreshToken() {
        return corporationText.getText().toString();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means the stored token is non-empty.
        return !UserSession.getInstance(this).getToken().isEmpty();
    }

    @Override
    public void dispose() {
        finish();
    }

    @Override
    public void refreshSession() {
        new NavigationHelper(this).openHome();
    }

    @Override
    public void endSession() {
        UserSession.getInstance(this).clearSession();
    }

    @Override
    public void finishLogin() {
        // Restarts at the login screen through openLoginClearingStack rather than going home.
        new NavigationHelper(this).openLoginClearingStack();
    }

    /** After a language change: the form's texts again, in the new language. */
    @Override
    public void cancel() {
        titleText.setText(R.string.login_title);
        loginIdText.setHint(R.string.login_id_hint);
        passwordText.setHint(R.string.password_hint);
        corporationText.setHint(R.string.corporation_hint);
        loginButton.setText(R.string.login_button);
        fingerprintButton.setText(R.string.fingerprint_button);
        ssoButton.setText(R.string.sso_button);
        languageButton.setText(R.string.language_button);
    }

    @Override
    public void onSuccess() {
        helper.sendFingerprintRequest();
    }

    @Override
    public void onError(int errorCode) {
        // Every error code leads to the same locked message.
        showError(getString(R.string.fingerprint_locked));
    }

    @Override
    public void resetNavigation() {
        clearNavigation();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void showError(String message) {
        // A null message shows nothing.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
