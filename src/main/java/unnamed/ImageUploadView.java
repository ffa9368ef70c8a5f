/*
 * View callbacks for image upload: options visibility, local or base64 remote image display, ready
 * and uploaded events, and errors.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageUploadView extends BaseView {
    void setOptionsShown(boolean shown);

    boolean isOptionsShown();

    void showImage(Bitmap bitmap);

    void onImageReady();

    void onImageUploaded();

    void showRemoteImage(String base64);

    void showError(String message);
}
