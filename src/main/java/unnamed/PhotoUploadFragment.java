/*
 * Shows the profile photo and drives an ImageUploadPresenter from three taps: the photo toggles
 * the option panel, the pick button opens the system image picker, and the send button asks the
 * presenter to upload. The presenter answers through the ImageUploadView methods, which show a
 * bitmap, enable the send button once an image is ready and disable it again after the upload.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The profile photo: shows the stored photo, lets the user pick an image and uploads it.
 */
public class PhotoUploadFragment extends BaseFragment implements ImageUploadView {
    /**
     * Request code for the picker; onActivityResult passes only results tagged with it to the
     * presenter.
     */
    public static final int PICK_IMAGE = 4097;
    public ImageUploadPresenter presenter;
    public ImageView photo;
    public View options, uploadButton;

    public static PhotoUploadFragment newInstance() {
        return new PhotoUploadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_upload, container, false);
        photo = view.findViewById(R.id.upload_photo);
        options = view.findViewById(R.id.upload_options);
        uploadButton = view.findViewById(R.id.upload_send);
        // The listeners read presenter only when clicked, so creating it below, after they are
        // set, works.
        photo.setOnClickListener(v -> presenter.toggleVisibility());
        view.findViewById(R.id.upload_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE));
        uploadButton.setOnClickListener(v -> presenter.uploadImage());
        presenter = new ImageUploadPresenter(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null intent goes to the superclass instead, so the presenter never
        // receives a null result intent.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onImageSelected(data.getData());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's bitmap whenever the view is torn down; a later onCreateView
        // builds a new presenter.
        presenter.releaseBitmap();
        super.onDestroyView();
    }

    @Override
    public void setOptionsShown(boolean shown) {
        options.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isOptionsShown() {
        // Only VISIBLE counts as shown; GONE and INVISIBLE both read as hidden.
        return options.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showImage(Bitmap bitmap) {
        photo.setImageBitmap(bitmap);
    }

    @Override
    public void onImageReady() {
        uploadButton.setEnabled(true);
    }

    @Override
    public void onImageUploaded() {
        uploadButton.setEnabled(false);
    }

    @Override
    public void showRemoteImage(String base64) {
        // The presenter's dialog is dismissed whatever the result; a null or empty string shows
        // the bundled inq_photo drawable, and anything else is Base64-decoded with the default
        // alphabet and then decoded as a bitmap.
        presenter.dismissDialog();
        if (base64 == null || base64.isEmpty()) {
            photo.setImageResource(R.drawable.inq_photo);
        } else {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            photo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
