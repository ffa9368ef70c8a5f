/*
 * Holds app strings looked up once, when the class initializes, from the AndroidApplication
 * instance. Field initializers and the static blocks run in textual order. The blocks look strings
 * up without storing them, and the application instance must exist before this class is first
 * touched.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

// Handle resource strings
public class ResourceStrings {

    /**
     * Each constant keeps the language in effect at class initialization; a later locale change
     * does not update it.
     */
    public static final String titleDefault = AndroidApplication.getInstance().getString(R.string.title_default);
    static {
        AndroidApplication.getInstance().getString(R.string.title_success);
    }
    public static final String titleError = AndroidApplication.getInstance().getString(R.string.tittle_error);
    static {
        AndroidApplication.getInstance().getString(R.string.errorloading);
        AndroidApplication.getInstance().getString(R.string.title_error_alternate);
    }
    public static final String titleWarning = AndroidApplication.getInstance().getString(R.string.title_warning);
    public static final String titleInfo = AndroidApplication.getInstance().getString(R.string.title_info);
    public static final String messageDefault = AndroidApplication.getInstance().getString(R.string.message_default);
    static {
        AndroidApplication.getInstance().getString(R.string.message_wait);
    }
    public static final String messageError = AndroidApplication.getInstance().getString(R.string.message_error);
    public static final String confirmError = AndroidApplication.getInstance().getString(R.string.confirm_error);

}
