/*
 * Immutable settings for the crash-report prompt: a title and message, the send button's title,
 * and optional cancel and always-send buttons, each title paired with a flag saying whether to
 * show that button. The constructor sets every field once.
 */
package unnamed;

/**
 * Texts and button choices of the crash-report prompt.
 */
public class PromptSettingsData {
    public final String title;
    public final String message;
    public final String sendButtonTitle;
    public final boolean showCancelButton;
    public final String cancelButtonTitle;
    public final boolean showAlwaysSendButton;
    public final String alwaysSendButtonTitle;

    public PromptSettingsData(String title, String message, String sendButtonTitle, boolean showCancelButton,
                              String cancelButtonTitle, boolean showAlwaysSendButton, String alwaysSendButtonTitle) {
        this.title = title;
        this.message = message;
        this.sendButtonTitle = sendButtonTitle;
        this.showCancelButton = showCancelButton;
        this.cancelButtonTitle = cancelButtonTitle;
        this.showAlwaysSendButton = showAlwaysSendButton;
        this.alwaysSendButtonTitle = alwaysSendButtonTitle;
    }
}
