package attendance;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.norvenex.norvenexHRIS.AppTestSupport;

import unnamed.UserSession;

/**
 * Reads the stand-in's stored requests directly (with a body naming the employee), to check what the app changed,
 * and the message of the result dialog that a submit or an approval ends in.
 */
final class StandIn {
    private StandIn() {
    }

    static JSONArray list(android.content.Context context, String kind, String employeeOid, boolean associate) throws Exception {
        String k = kind.toLowerCase();
        String body = "{\"employeeOid\":\"" + employeeOid + "\",\"associate\":\"" + associate + "\"}";
        Request request = new Request.Builder()
                .url(UserSession.getInstance(context).getBaseUrl() + "/embrace/rest/" + k + "processservice/" + k + "list")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONArray(response.body().string());
        }
    }

    /** Waits for the result dialog, of the given type, to show and gives its message. */
    static String resultMessage(Class<? extends android.app.Dialog> type) {
        AppTestSupport.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
