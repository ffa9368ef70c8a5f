/*
 * Follows the profile photo from the profile screen to the upload screen, uploads a generated
 * image, then opens the upload screen again to see the stored photo. Permissions are granted up
 * front through the Robolectric shadow. The picked image is delivered by calling onActivityResult
 * directly instead of going through a picker app. A last stage removes the active network and
 * checks that a new upload screen's progress dialog is not left showing.
 */
package pay;

import com.norvenex.norvenexHRIS.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norvenex.norvenexHRIS.AppTestSupport;
import com.norvenex.norvenexHRIS.presentation.ui.activities.HomeActivity;

import unnamed.PersonalInfoFragment;
import unnamed.PhotoUploadFragment;

/** The profile photo: opened from the profile, a picked image is uploaded and comes back as the stored photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    @Before
    public void server() {
        AppTestSupport.freshServer();
    }

    @Test
    public void pickedPhotoIsStored() throws Exception {
        HomeActivity home = AppTestSupport.loginToHome();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalInfoFragment profile = (PersonalInfoFragment) PersonalInfoFragment.newInstance("E1001");
        home.replaceFragment(R.id.content_frame, profile);
        AppTestSupport.idleUntil(() -> profile.photoView != null);
        profile.photoView.performClick();
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PhotoUploadFragment);
        PhotoUploadFragment screen = (PhotoUploadFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The presenter and its dialog exist only once the screen has loaded, and the first photo
        // fetch must have finished before the empty photo is checked.
        AppTestSupport.idleUntil(() -> screen.presenter != null && !screen.presenter.progressDialog.isShowing());
        // The ternary makes a failure report "bitmap" rather than a bare boolean mismatch.
        assertEquals(null, screen.photo.getDrawable() instanceof BitmapDrawable ? "bitmap" : null);

        // A 400 by 400 blue JPEG is written to the cache directory so a real file uri can be
        // handed to the screen.
        File file = new File(home.getCacheDir(), "me.jpg");
        Bitmap image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.onActivityResult(PhotoUploadFragment.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        screen.uploadButton.performClick();
        // The upload counts as done once the button has been disabled and the progress dialog has
        // closed.
        AppTestSupport.idleUntil(() -> !screen.uploadButton.isEnabled() && !screen.presenter.progressDialog.isShowing());

        PhotoUploadFragment again = PhotoUploadFragment.newInstance();
        home.replaceFragment(R.id.content_frame, again);
        AppTestSupport.idleUntil(() -> again.photo != null && again.photo.getDrawable() instanceof BitmapDrawable);
        // A non-zero width shows the fresh screen decoded a real bitmap from the stored photo.
        assertNotEquals(0, ((BitmapDrawable) again.photo.getDrawable()).getBitmap().getWidth());

        // offline, the screen says so and does not stay blocked behind its progress dialog
        shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoUploadFragment offline = PhotoUploadFragment.newInstance();
        home.replaceFragment(R.id.content_frame, offline);
        AppTestSupport.idleUntil(() -> offline.presenter != null);
        assertEquals(false, offline.presenter.progressDialog.isShowing());
    }
}
