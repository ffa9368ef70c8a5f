/*
 * Static helpers with no state of their own; only the alarm lives outside them, in the system
 * AlarmManager. The message helpers skip a null context or text, the format helpers all come down
 * to formatAmount, and the filter helpers come down to two regex filters. scheduleAlarm and
 * cancelAlarm meet through sessionIntent, which names the same broadcast for the same request
 * code. The icon helpers map leave groups and statuses to drawables.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import com.norvenex.norvenexHRIS.R;

import java.util.Locale;

/**
 * Small helpers the screens share: messages, connectivity, number formats, input filters and the
 * session alarm.
 */
public class AppUtils {

    public static void showMessage(Context context, String message) {
        // A null context or message shows nothing; this helper and showToast differ only in how
        // long the toast stays.
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showErrorMessage(Context context, String message) {
        showMessage(context, message);
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** The server said the session is no longer valid: it ends here too. */
    public static void handleAuthFailure(Context context) {
        SessionListener.getInstance(context).onSessionExpired();
    }

    public static String formatAmount(float amount) {
        // Locale.US keeps a comma for thousands and a dot for decimals on every device: 1234.5
        // gives 1,234.50 and 0 gives 0.00.
        return String.format(Locale.US, "%,.2f", amount);
    }

    public static String formatNumber(float number) {
        return formatAmount(number);
    }

    public static String formatValue(float value) {
        return formatAmount(value);
    }

    public static String truncate(String text, int length) {
        // Null text and text short enough come back as they are; longer text keeps length
        // characters plus three dots, so truncate("Annual leave", 6) gives Annual..., nine
        // characters long.
        return text == null || text.length() <= length ? text : text.substring(0, length) + "...";
    }

    public static InputFilter[] lengthFilters(int length) {
        return new InputFilter[]{new InputFilter.LengthFilter(length)};
    }

    public static void scheduleAlarm(Context context, long delay, int requestCode) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts from the wall clock and wakes the device; setting again with an equal
        // PendingIntent replaces the earlier alarm, so scheduling twice with one code keeps only
        // the later one.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sessionIntent(context, requestCode));
    }

    public static void cancelAlarm(Context context, int requestCode) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling works because sessionIntent builds an equal PendingIntent for the same
        // request code; a different code would leave the alarm set.
        alarms.cancel(sessionIntent(context, requestCode));
    }

    public static PendingIntent sessionIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, SessionTimeoutReceiver.class);
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this code, and recent Android
        // releases refuse one without a mutability flag, here FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Fresh, empty copies of a claim form's field definitions (one section's fields). */
    public static List<FormField> buildFields(List<FormField> definitions) {
        List<FormField> fields = new ArrayList<>();
        // Only these six attributes are copied, so everything else on each new FormField keeps its
        // default; options is the same list object the definition holds.
        for (FormField definition : definitions) {
            FormField field = new FormField();
            field.key = definition.key;
            field.title = definition.title;
            field.mandatory = definition.mandatory;
            field.placeholder = definition.placeholder;
            field.type = definition.type;
            field.options = definition.options;
            fields.add(field);
        }
        return fields;
    }

    public static InputFilter[] codeFilters(int length) {
        // The filters run in array order: the length limit, then upper case, then anything not a
        // letter or digit is dropped, so typing ab-1 ends as AB1.
        return new InputFilter[]{new InputFilter.LengthFilter(length), new InputFilter.AllCaps(), createAlphanumericFilter()};
    }

    public static InputFilter createNumericFilter() {
        // Returning the cleaned text replaces what was typed or pasted, so pasting 12a3 inserts
        // 123.
        return (source, start, end, dest, dstart, dend) -> source.subSequence(start, end).toString().replaceAll("[^0-9]", "");
    }

    public static InputFilter createAlphanumericFilter() {
        return (source, start, end, dest, dstart, dend) -> source.subSequence(start, end).toString().replaceAll("[^A-Za-z0-9]", "");
    }

    public static InputFilter getNumberFilter() {
        return createNumericFilter();
    }

    public static InputFilter getPanFilter() {
        return createAlphanumericFilter();
    }

    /** Leave type icon by leave group: the medical groups get their own colour. */
    public static int getLeaveGroupIcon(String leaveGroup) {
        // Case does not matter, and a null group matches neither name, so it gets the general
        // icon.
        return "MEDICAL".equalsIgnoreCase(leaveGroup) || "HOSPLZN".equalsIgnoreCase(leaveGroup) ? R.drawable.ic_leave_medical : R.drawable.ic_leave_group;
    }

    public static int getLeaveIcon(String leaveGroup) {
        return getLeaveGroupIcon(leaveGroup);
    }

    public static int getItemBackground(String leaveGroup) {
        return R.drawable.leave_card_bg;
    }

    public static int getLastItemBackground(String leaveGroup) {
        return R.drawable.leave_card_last_bg;
    }

    /** Leave status icon: APP approved, REJ rejected, anything else pending. */
    public static int getStatusIcon(String status) {
        // A null or unknown status falls through to the pending icon.
        return "APP".equalsIgnoreCase(status) ? R.drawable.ic_leave_approve : "REJ".equalsIgnoreCase(status) ? R.drawable.ic_leave_reject : R.drawable.ic_leave_pending;
    }

    public static int getPhotoResource(String photo) {
        return R.drawable.ic_leave_person;
    }
}
