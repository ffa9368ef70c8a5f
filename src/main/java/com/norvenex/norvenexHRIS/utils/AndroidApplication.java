/*
 * Sets up the app process: the application object records itself as a static singleton when
 * constructed, and onCreate runs the initializer with a crash handler, sets a VM policy, installs
 * a default HTTPS trust setup and registers a Play Services error listener. The default trust
 * setup accepts a server chain if the platform store accepts it, and otherwise if one of three
 * bundled CA certificates does. Other methods switch the resource locale from the session's
 * language code, and rebuild the Volley queue with a socket factory that trusts one bundled CA
 * chosen by URL origin. Static helpers that call getInstance need the constructor to have run
 * first.
 */
package com.norvenex.norvenexHRIS.utils;

import com.norvenex.norvenexHRIS.R;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.StrictMode;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.AlarmHelper;
import unnamed.UserSession;
import unnamed.PlayServicesErrorHandler;
import com.android.volley.toolbox.HurlStack;
import unnamed.AppInitializer;
import unnamed.VolleyQueue;
import unnamed.CrashReportHandler;
import com.android.volley.Request;

public class AndroidApplication extends Application
{
    public static Boolean enabled;

    /**
     * Set in the constructor and read through getInstance by the static trust setup.
     */
    public static AndroidApplication instance;

    /**
     * Android builds the Application object once per process before onCreate, so instance is set
     * before any startup code runs.
     */
    public AndroidApplication()
    {
        instance = this;
    }

    /**
     * Throws IllegalStateException instead of returning null when no application object has been
     * constructed yet.
     */
    public static AndroidApplication getInstance()
    {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    public static AlarmHelper analyticsHelper = null;

    /**
     * Builds one trust manager from two sources and installs it as the default factory for
     * HttpsURLConnection; any exception along the way is swallowed, and the previous default
     * factory stays in place because it is set only on the last step.
     */
    @SuppressLint("TrulyRandom")
    public static void trustAllCertificates() {
        try {
            TrustManagerFactory defaultTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's system CA store.
            defaultTmf.init((KeyStore) null);
            final X509TrustManager defaultTrustManager = findX509TrustManager(defaultTmf.getTrustManagers());

            KeyStore bundledStore = KeyStore.getInstance(KeyStore.getDefaultType());
            bundledStore.load(null, null);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Entries are stored under the aliases ca0, ca1 and ca2 in array order, so ca_two
            // becomes ca0.
            int[] caResources = new int[] {R.raw.ca_two, R.raw.ca_one, R.raw.ca_three};
            for (int i = 0; i < caResources.length; i++) {
                // Calls getInstance, so this method must run after the application object exists,
                // as it does from onCreate.
                InputStream caInput = new BufferedInputStream(getInstance().getResources().openRawResource(caResources[i]));
                try {
                    bundledStore.setCertificateEntry("ca" + i, cf.generateCertificate(caInput));
                } finally {
                    caInput.close();
                }
            }
            TrustManagerFactory bundledTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            bundledTmf.init(bundledStore);
            final X509TrustManager bundledTrustManager = findX509TrustManager(bundledTmf.getTrustManagers());

            // Client certificate checks go only to the platform manager; the bundled CAs are used
            // only for server chains.
            TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTrustManager.checkClientTrusted(certs, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    // The bundled manager is tried only when the platform manager rejects the
                    // chain; if it also rejects, its exception ends the handshake.
                    try {
                        defaultTrustManager.checkServerTrusted(certs, authType);
                    } catch (CertificateException e) {
                        bundledTrustManager.checkServerTrusted(certs, authType);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Reports only the platform store's issuers, not the bundled CAs.
                    X509Certificate[] myTrustedAnchors = defaultTrustManager.getAcceptedIssuers();
                    return myTrustedAnchors;
                }
            }
            };

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            // Affects every HttpsURLConnection opened afterwards that does not set its own socket
            // factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the first X509 manager in the array; the exception for an array without one is
     * caught by the caller's catch block.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] managers) {
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Adds the request to the application's shared request queue.
     */

    public <T> void addToRequestQueue(Request<T> req) {
        VolleyQueue.getInstance(getApplicationContext()).add(req);
    }

    public final void setupPlayServicesErrorHandler() {
        // Errors post a system notification built from the recovery resource id, and dismissal is
        // ignored.
        PlayServicesErrorHandler.installAsync(this, new PlayServicesErrorHandler.Listener() {
            @Override
            public void onError(int recoveryResId, Intent recoveryData) {
                GooglePlayServicesUtil.showErrorNotification(
                        recoveryResId, AndroidApplication.this);
            }

            @Override
            public void onDismissed() {}
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppInitializer.initialize(this, new CrashReportHandler());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Runs inside onCreate, after construction, so getInstance can reach the raw resources.
        trustAllCertificates();

        setupPlayServicesErrorHandler();
    }

    public static String lastLocale = "";

    /**
     * Maps the session language code case-insensitively to a Locale and writes it into the base
     * context's resource configuration; for example "ZHT" selects Traditional Chinese, and an
     * unrecognised code falls back to English.
     */
    public void applyLocale() {

        UserSession session = UserSession.getInstance(getBaseContext());

        Resources res = getBaseContext().getResources();
        // Copies the current configuration so that only the locale changes when it is written
        // back.
        Configuration conf = new Configuration(res.getConfiguration());

        Locale localeTest = new Locale(Locale.US.getLanguage());

        // The session language must be non-null, since equalsIgnoreCase is called on it.
        String en = session.getLanguage();

        if (en.equalsIgnoreCase("enGB")) {
            localeTest = new Locale(Locale.US.getLanguage());
        } else if (en.equalsIgnoreCase("zhS")) {
            localeTest = new Locale(Locale.SIMPLIFIED_CHINESE.getLanguage());
        } else if (en.equalsIgnoreCase("zhT")) {
            localeTest = Locale.TRADITIONAL_CHINESE;
        } else if (en.equalsIgnoreCase("jp")) {
            localeTest = new Locale(Locale.JAPANESE.getLanguage());
        } else if (en.equalsIgnoreCase("in")) {
            localeTest = new Locale("in", "id");
        } else if (en.equalsIgnoreCase("ta")) {
            localeTest = new Locale("ta", "IN");
        } else if (en.equalsIgnoreCase("ta")) {
            localeTest = new Locale("ta", "MY");
        } else {
            localeTest = new Locale(Locale.US.getLanguage());
        }

        conf.locale = localeTest;

        // Pushes the changed configuration back together with the current display metrics.
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }

    public static boolean initialized = false;

    public void installCertificateFor(String url) {

        try {
            URL mUrl = new URL(url);

            String fullUrl = mUrl.getProtocol() + "://" + mUrl.getHost();
            // Load the CA certificate for the host from a raw resource
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = null;
            if (fullUrl.equalsIgnoreCase("https://portal.example")) {
                caInput = new BufferedInputStream(getInstance().getResources().openRawResource(R.raw.ca_two));
            } else if (fullUrl.equalsIgnoreCase("https://selfservice.example")) {
                caInput = new BufferedInputStream(getInstance().getResources().openRawResource(R.raw.ca_one));
            } else if (fullUrl.equalsIgnoreCase("https://cloud.example")) {
                caInput = new BufferedInputStream(getInstance().getResources().openRawResource(R.raw.ca_three));
            }

            Certificate ca;
            try {
                // Generate the CA Certificate from the raw resource file
                ca = cf.generateCertificate(caInput);
                // Prints the CA subject to standard output as a trace of which certificate was
                // loaded.
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());

            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // The store holds only this one certificate, so the resulting trust managers accept
            // only chains that end at it, not the platform CAs.
            keyStore.setCertificateEntry("ca", ca);


            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // A null random source lets the provider choose its default.
            context.init(null, tmf.getTrustManagers(), null);

            SSLSocketFactory newSslSocketFactory = context.getSocketFactory();

            // The first HurlStack argument is the URL rewriter, left null; the factory is applied
            // to the HTTPS connections the stack opens.
            VolleyQueue.init(AndroidApplication.this, new HurlStack(null, newSslSocketFactory));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
