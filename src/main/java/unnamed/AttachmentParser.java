/*
 * Puts a base64 response body into a fragment's arguments. When the fragment is shown, it decodes
 * that body into a bitmap inside a bare ImageView. Keeping the body in the Bundle instead of a
 * field lets it survive when Android re-creates the fragment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Turns the body of a leave attachment download (the stored file as base64, as the apply screen
 * uploads it) into a screen that shows the picture.
 */
public class AttachmentParser {
    public static Fragment parse(String body) {
        AttachmentFragment fragment = new AttachmentFragment();
        Bundle args = new Bundle();
        args.putString("body", body);
        fragment.setArguments(args);
        return fragment;
    }

    public static class AttachmentFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            try {
                // A missing argument decodes to an empty array. Malformed base64 throws
                // IllegalArgumentException, which is caught below and leaves the view blank.
                byte[] bytes = Base64.decode(getArguments().getString("body", ""), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then shows nothing.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageView.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return imageView;
        }

        @Override
        public boolean allowsBack() {
            return true;
        }
    }
}
