/*
 * Helpers shared by the leave tests. They open a screen in HomeActivity's content frame and find
 * the fragment now shown there. They wait for the newest showing dialog of a given class and press
 * its buttons. They also pick a safe future Monday. Every helper waits through
 * AppTestSupport.idleUntil, so callers may use the results straight away.
 */
package leave;

import com.norvenex.norvenexHRIS.R;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Opening the leave screens in the home container and answering their dialogs. */
final class LeaveTestSupport {
    /**
     * All leave screens are swapped into this one container, so current() needs only this id to
     * find the visible screen.
     */
    static final int CONTENT = R.id.content_frame;

    private LeaveTestSupport() {
    }

    /** Puts the screen in HomeActivity's content container as NavigationHelper does. */
    static <T extends Fragment> T open(HomeActivity home, T fragment) {
        home.replaceFragment(CONTENT, fragment);
        // Returning only once the view exists lets callers read the fragment's views at once.
        AppTestSupport.idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    /** The fragment now shown in the content container. */
    static Fragment current(HomeActivity home) {
        // The support FragmentManager is used here, while ApplyLeaveTest's date picker sits in the
        // platform one.
        return home.getSupportFragmentManager().findFragmentById(CONTENT);
    }

    /** The newest dialog that is showing, once one with the given kind is on screen. */
    static <D extends Dialog> D showing(Class<D> kind) {
        Dialog[] found = new Dialog[1];
        AppTestSupport.idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Scanning from the end finds the most recent dialog first, so a freshly opened dialog
            // wins over older, still-listed ones.
            for (int i = shown.size() - 1; i >= 0; i--) {
                // Dialogs stay in the shown list after closing, so isShowing filters out those
                // already dismissed.
                if (kind.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return kind.cast(found[0]);
    }

    static void press(androidx.appcompat.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work the click posted, such as dismissing or the next
        // dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void positive(androidx.appcompat.app.AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static void negative(androidx.appcompat.app.AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

    /** A Monday at least a month ahead, so every leave date used in a test is a future working day. */
    static Calendar futureMonday() {
        Calendar c = Calendar.getInstance();
        // Adding 35 days and then stepping to Monday lands 35 to 41 days ahead; if day 35 is a
        // Wednesday, five more days are added.
        c.add(Calendar.DATE, 35);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) c.add(Calendar.DATE, 1);
        return c;
    }
}
