package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageUploadView extends BaseView {
    Context getViewContext();

    void setOptionsShown(boolean shown);

    boolean isOptionsShown();

    void showImage(Bitmap bitmap);

    void onImageReady();

    void onImageUploaded();

    void showRemoteImage(String base64);

    void showError(String message);
}
