/*
 * Drives the app from its launcher activity through login to the home screen and writes a PNG of
 * each screen along the way. The launcher activity is looked up through the PackageManager rather
 * than named. Robolectric only records the intents an activity starts, so after each step the test
 * waits for the next recorded intent and builds that activity itself. One screen therefore leads
 * to the next only in the order splash, login, home. The static screenshot helper does the drawing
 * at a fixed 480×800 size.
 */
package com.norvenex.norvenexHRIS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;
import com.norvenex.norvenexHRIS.presentation.ui.activities.LoginActivity;

/**
 * The start command (not part of the test run): the host's part only. Starts the stand-in server,
 * launches the manifest's launcher activity in the real Application, follows the app from screen
 * to screen (logging in with the seed user on the login form) and saves a screenshot of each
 * activity under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.freshServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when the manifest declares no launcher activity for this package, so the
        // run stops before any screen is built.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the splash
        // screen's own startup work has begun before it is drawn.
        Activity splash = Robolectric.buildActivity(first, main).setup().get();
        screenshot(splash, "1-splash");

        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        // The condition is already true, so this returns after whatever single pass of idling
        // idleUntil makes, giving queued work a chance before the screenshot.
        AppTestSupport.idleUntil(() -> true);
        screenshot(login, "2-login");

        AppTestSupport.submitLogin(login, AppTestSupport.LOGIN_ID, AppTestSupport.PASSWORD, AppTestSupport.CORPORATION);
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        // Waiting for at least one menu group means the home screenshot shows a loaded menu, not
        // an empty drawer.
        AppTestSupport.idleUntil(() -> home.menuFragment.menuAdapter.getGroupCount() > 0);
        screenshot(home, "3-home");
        // Opening without animation leaves the drawer fully open at once, so the next screenshot
        // does not catch it half-way.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        AppTestSupport.idleUntil(() -> true);
        screenshot(home, "4-home-menu");
    }

    /**
     * Measuring with EXACTLY specs and then calling layout gives the decor view a real size.
     * Without that it would draw nothing into the bitmap. NATIVE graphics mode on the class is
     * what makes the drawing produce real pixels.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The boolean result is ignored; when the directory already exists the call simply does
        // nothing more.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + name + ".png (" + activity.getClass().getSimpleName() + ")");
    }
}
