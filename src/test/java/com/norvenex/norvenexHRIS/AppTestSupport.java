package com.norvenex.norvenexHRIS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;

import stubserver.StubServerHolder;
import unnamed.AlarmHelper;
import unnamed.NavigationHelper;
import unnamed.UserSession;
import unnamed.VolleyQueue;

/** What the tests share: the stand-in server, idling the main looper, and logging in through the form. */
public final class AppTestSupport {

    public static final String LOGIN_ID = "jdoe";
    public static final String PASSWORD = "Passw0rd!";
    public static final String CORPORATION = "NORVENEX";

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in once per JVM and gives it its seed data again. Each test gets a new
     * Application, so the app's singletons made for the last one are dropped.
     */
    public static void freshServer() {
        StubServerHolder.ensureStarted();
        StubServerHolder.call("reset", "");
        UserSession.instance = null;
        AlarmHelper.instance = null;
        if (VolleyQueue.instance != null) {
            // answers still on their way to the last test's screens are dropped
            VolleyQueue.instance.queue.cancelAll(request -> true);
            VolleyQueue.instance.queue.stop();
        }
        VolleyQueue.instance = null;
        NavigationHelper.currentType = null;
        ShadowDialog.reset();
        // FileProvider keeps the roots it read for the first test, but each test has its own files dir
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Lets background requests finish and their results reach the main thread, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        looper.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            looper.idle();
        }
    }

    /** Idles for a while, so answers to requests the screen makes on its own (e.g. a reload) have arrived. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Fills the login form and submits it. */
    public static void submitLogin(LoginActivity login, String loginId, String password, String corporation) {
        ((EditText) login.findViewById(R.id.login_id)).setText(loginId);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((EditText) login.findViewById(R.id.corporation_code)).setText(corporation);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs the test user in through the login form and opens the home screen it leads to. */
    public static HomeActivity loginToHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, LOGIN_ID, PASSWORD, CORPORATION);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        idleUntil(() -> home.menuFragment.menuAdapter.getGroupCount() > 0);
        return home;
    }

    public static Class<? extends Activity> startedClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
