/*
 * Helper steps shared by the claim tests. Each one waits through AppTestSupport.idleUntil for the
 * app's asynchronous work before returning, and the store lookups read the stub server's claim
 * lists.
 */
package claims;

import com.norvenex.norvenexHRIS.R;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerHolder;

/** Shared steps of the claim tests: opening a screen in Home's container, rows, dialogs, the server's store. */
final class ClaimsTestSupport {

    private ClaimsTestSupport() {
    }

    /** Opens the fragment in Home's content container the way NavigationHelper does. */
    static <T extends Fragment> T open(HomeActivity home, T fragment) {
        home.replaceFragment(R.id.content_frame, fragment);
        AppTestSupport.idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    /** The laid-out row at position, once the list holds count rows. */
    static View row(RecyclerView list, int count, int position) {
        // The count must match exactly, so a list that holds more or fewer rows keeps the wait
        // from ending.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the list binds no view holders, and the lookup below
        // would return null; the fixed 1080 by 1920 size gives it room to lay out the rows.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a showing dialog of the given type other than the one given, and returns it. */
    static <T extends Dialog> T nextDialog(Dialog previous, Class<T> type) {
        // ShadowDialog reports only the most recent dialog, so comparing it with previous is what
        // tells a new dialog apart from one still on top.
        AppTestSupport.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The stored claim of one kind ("benefit", "eot", "expense") whose field key equals value. */
    static JsonObject stored(String kind, String key, String value) {
        // The whole list is fetched again on each call and the first match is returned, or null
        // when none matches; a record that lacks key makes get return null and the call throw.
        for (JsonElement e : JsonParser.parseString(StubServerHolder.call("claims", kind)).getAsJsonArray()) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray all(String kind) {
        return JsonParser.parseString(StubServerHolder.call("claims", kind)).getAsJsonArray();
    }

    static void idle() {
        // Runs the tasks queued on the main looper so that posted UI work finishes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
