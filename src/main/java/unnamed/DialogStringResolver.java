/*
 * Each getter reads one field of promptData at the moment it is called rather than copying it, so
 * a null field comes back as null and any later change to promptData shows through.
 */
package unnamed;

import android.content.Context;

/**
 * The prompt dialog's texts, taken from the prompt settings.
 */
public class DialogStringResolver {
    public final Context context;
    public final PromptSettingsData promptData;

    public DialogStringResolver(Context context, PromptSettingsData promptData) {
        this.context = context;
        this.promptData = promptData;
    }

    public String getAlwaysSendButtonTitle() {
        return promptData.alwaysSendButtonTitle;
    }

    public String getCancelButtonTitle() {
        return promptData.cancelButtonTitle;
    }

    public String getMessage() {
        return promptData.message;
    }

    public String getSendButtonTitle() {
        return promptData.sendButtonTitle;
    }

    public String getTitle() {
        return promptData.title;
    }
}
