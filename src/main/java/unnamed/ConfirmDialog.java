/*
 * Builds a non-cancelable AlertDialog with a scrollable, auto-linked message and up to three
 * buttons, and lets a thread block until the user presses one. create wires each button to a
 * shared ResultLatch, which records whether the user accepted and releases any waiters. The caller
 * calls show, then awaitResult, then reads the outcome with isAccepted. The send button is always
 * added; the cancel and always-send buttons appear only when the PromptSettingsData flags enable
 * them. awaitResult must run off the thread that delivers click events, or the latch is never
 * released.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

/**
 * Confirmation dialog whose buttons depend on the configuration in {@link PromptSettingsData}.
 * The static method buildMessageView constructs the message view in the dialog.
 */
public class ConfirmDialog {
    /**
     * Held so that show can build and display the dialog later.
     */
    public final AlertDialog.Builder builder;
    /**
     * Shared with every button listener; it is the only channel that carries the user's choice
     * back to the caller.
     */
    public final ResultLatch result;

    public ConfirmDialog(AlertDialog.Builder builder, ResultLatch latch) {
        result = latch;
        this.builder = builder;
    }

    public static ConfirmDialog create(Activity context, PromptSettingsData confirmConfig,
                                       SaveChoiceCallback resultCallback) {
        // One latch per dialog. Its count is 1, so the first button press releases every waiter.
        ResultLatch latch = new ResultLatch();
        DialogStringResolver textProvider = new DialogStringResolver(context, confirmConfig);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        ScrollView sv = buildMessageView(context, textProvider.getMessage());

        // The send button accepts without calling the save callback.
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                latch.setAccepted(true);
                dialog.dismiss();
            }
        };

        // setCancelable(false) stops back presses or outside taps from dismissing the dialog
        // without a button. Such a dismissal would leave the latch at 1 and awaitResult blocked.
        dialog.setView(sv)
                .setTitle(textProvider.getTitle())
                .setCancelable(false)
                .setNeutralButton(textProvider.getSendButtonTitle(), okListener);

        // Optional decline button. It records false but still counts down, so waiters are
        // released.
        if (confirmConfig.showCancelButton) {
            DialogInterface.OnClickListener declineListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    latch.setAccepted(false);
                    dialog.dismiss();
                }
            };
            dialog.setNegativeButton(textProvider.getCancelButtonTitle(), declineListener);
        }
        if (confirmConfig.showAlwaysSendButton) {
            DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The callback runs before the latch is released, so when awaitResult returns
                    // the save choice has already been reported.
                    resultCallback.onResult(true);
                    latch.setAccepted(true);
                    dialog.dismiss();
                }
            };
            dialog.setPositiveButton(textProvider.getAlwaysSendButtonTitle(), saveListener);
        }
        return new ConfirmDialog(dialog, latch);

    }

    /**
     * Meaningful only after awaitResult returns. Before any press, or after an interrupted wait,
     * it returns false.
     */
    public boolean isAccepted() {
        return result.isAcceptedFlag();
    }

    public void show() {
        builder.show();
    }

    /**
     * Blocks until a button is pressed. If the thread is interrupted it returns early, and
     * accepted keeps its current value.
     */
    public void awaitResult() {
        result.await();
    }

    public static ScrollView buildMessageView(Activity context, String message) {
        // Paddings are given in dp and converted to pixels with the screen density. For example,
        // density 2.0 turns the 5 dp text padding into 10 px.
        float density = context.getResources().getDisplayMetrics().density;
        int textPadding = scale(density, 5);
        TextView tv = new TextView(context);
        tv.setAutoLinkMask(Linkify.ALL);
        tv.setText(message);
        tv.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        tv.setPadding(textPadding, textPadding, textPadding, textPadding);
        tv.setFocusable(false);
        ScrollView sv = new ScrollView(context);

        // The ScrollView insets are 14, 10, 2 and 12 dp (left, right, top, bottom). At density 1.5
        // they become 21, 15, 3 and 18 px.
        int dialogContentLeftPadding = scale(density, 14);
        int dialogContentRightPadding = scale(density, 10);
        int dialogContentTopPadding = scale(density, 2);
        int dialogContentBottomPadding = scale(density, 12);
        sv.setPadding(dialogContentLeftPadding, dialogContentTopPadding, dialogContentRightPadding,
                dialogContentBottomPadding);
        sv.addView(tv);
        return sv;
    }

    /**
     * Single-use handoff between the click listeners and the waiting thread. Once counted down it
     * cannot be reset.
     */
    public static class ResultLatch {
        public final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Not volatile. The waiting thread still sees the stored value because writes before
         * countDown are visible after await returns.
         */
        public boolean accepted = false;

        public void setAccepted(boolean result) {
            // The value is stored before countDown, so a thread released from await reads the new
            // value.
            accepted = result;
            latch.countDown();
        }

        public boolean isAcceptedFlag() {
            return accepted;
        }

        public void await() {
            try {
                latch.await();
            } catch (InterruptedException ex) {
                // nothing to do if an interruption occurred, except skipping the following
                // code
            }
        }
    }

    /**
     * Truncates instead of rounding. For example, density 1.5 with value 5 gives 7, not 8.
     */
    public static int scale(float density, int value) {
        return (int) (density * value);
    }

    /**
     * Called with true when the positive button is pressed.
     */
    public interface SaveChoiceCallback {
        /**
         * Called before the latch is released, on the thread that handles the click.
         */
        void onResult(boolean saveChoice);
    }
}
