/*
 * Drives a profile-image screen. On construction it builds a progress dialog, wires an
 * ImageUploader whose callback is the inner ImageCallback, shows the dialog and fetches the
 * current image from the server. A picked image is decoded to a small preview. uploadImage
 * re-reads the file, compresses it to JPEG at quality 70, Base64-encodes it and sends it with
 * session identifiers. On success the callback frees the preview, deletes the local file and opens
 * one of two screens chosen by the session's redirect flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Window;

import com.norvenex.norvenexHRIS.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ImageUploadPresenter extends BasePresenter {
    public Dialog progressDialog;
    public final ImageUploadView view;
    public final ImageUploader uploader;
    public Uri imageUri;
    public Bitmap bitmap;
    public UserSession session;

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);

        this.view = view;
        createDialog();
        // createDialog must run before showDialog, because showDialog uses progressDialog; the
        // upload callback is given the inherited sessionListener.
        uploader = new ImageUploader(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new ImageCallback(sessionListener), new ApiClient(view.getHostContext(), new ClientOptions()));
        showDialog();
        // fetchImage dismisses the dialog whether the device is offline, the response arrives or
        // the request fails.
        fetchImage();
    }

    public void toggleVisibility() {
        view.setOptionsShown(!view.isOptionsShown());
    }

    /**
     * Recycles any previous preview before decoding the new one; if decoding throws, bitmap stays
     * null and view.showImage receives null.
     */
    public void onImageSelected(Uri uri) {
        imageUri = uri;
        if (bitmap != null) {
            recycleBitmap();
        }
        try {
            // 200x200 is only the target; the decoded size depends on the sample factor computed
            // in decodeScaledBitmap.
            bitmap = decodeScaledBitmap(200, 200, getPathFromUri(imageUri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showImage(bitmap);
        view.onImageReady();
    }

    /**
     * Runs from ImageCallback.onSuccess after the dialog has been dismissed.
     */
    public final void onUploadSuccess() {
        view.onImageUploaded();
        clearBitmap();
        try {

            // Deletes the picked file once it is uploaded; any failure resolving or deleting it is
            // printed and does not stop the navigation below.
            File file = new File(FileHelper.getPath(imageUri, view.getHostContext()));
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + FileHelper.getPath(imageUri, view.getHostContext()));
                } else {
                    System.out.println("file not Deleted :" + FileHelper.getPath(imageUri, view.getHostContext()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        session = UserSession.getInstance(view.getHostContext());
        // The comparison ignores case, so "yes" also selects the flagged screen; a null flag would
        // throw NullPointerException here.
        if (session.getRedirectFlag().equalsIgnoreCase("Yes")) {
            new NavigationHelper(view.getHostContext()).openFlaggedScreen();
        } else {
            new NavigationHelper(view.getHostContext()).openDefaultScreen();
        }
    }

    /**
     * Cancelling is disabled so the user can't dismiss the spinner while a request is in flight.
     */
    public void showDialog() {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog() {
        progressDialog.dismiss();
    }

    public void createDialog() {
        progressDialog = new Dialog(view.getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.app_custom_progressbar);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void releaseBitmap() {
        recycleBitmap();
    }

    public final void clearBitmap() {
        recycleBitmap();
    }

    /**
     * Recycling frees the pixel memory; the field is nulled so a recycled bitmap is never shown or
     * recycled again.
     */
    public void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Does nothing when the path can't be resolved or the file doesn't decode, so the dialog is
     * not shown in those cases.
     */
    public void uploadImage() {
        String path = FileHelper.getPath(imageUri, view.getHostContext());
        session = UserSession.getInstance(view.getHostContext());

        if (path != null && !path.isEmpty()) {
            String filename = new File(path).getName();
            // Decodes the full-size file rather than reusing the preview, so the upload is not
            // limited to the thumbnail.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            base64 = base64.replace("\\", "");
            try {
                JSONObject requestObj = new JSONObject();
                requestObj.put("loginId", session.getLoginId());
                requestObj.put("corporationCode", session.getCorporationCode());
                requestObj.put("", session.getUserCode());
                requestObj.put("fileName", filename);
                requestObj.put("fileString", base64);
                // The dialog is shown only once the payload is built; ImageCallback dismisses it
                // on success, error or invalid response.
                showDialog();
                uploader.upload(requestObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-pass decode. The first pass with inJustDecodeBounds reads only the dimensions, and the
     * second decodes with inSampleSize set to the smaller of the width and height ratios. Example:
     * a 1600x1200 image with a 200x200 target gives min(8, 6) = 6. BitmapFactory rounds that down
     * to a power of two, decoding at 1/4, which is 400x300. An image smaller than the target gives
     * 0, and the full image is decoded.
     */
    public final Bitmap decodeScaledBitmap(int width, int height, String path) {
        Bitmap scaled = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int desWidth = width;
        int desHeight = height;
        int sampleSize = Math.min(srcWidth / desWidth, srcHeight / desHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        scaled = BitmapFactory.decodeFile(path, options);
        return scaled;
    }

    public void fetchImage() {
        session = UserSession.getInstance(view.getHostContext());
        if (!AppUtils.isOnline(view.getHostContext())) {
            Context context = view.getHostContext();
            AppUtils.showMessage(context, context.getResources().getString(R.string.error_in));
            dismissDialog();
            return;
        }
        // Unlike uploads, the current image is fetched through the app's shared Volley queue, with
        // only an Accept header.
        final String url = session.getBaseUrl() + "/embrace/ImgUploadService/getImage";

        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("corporationCode", session.getCorporationCode());
            requestObj.put("loginId", session.getLoginId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // method 1 is POST
        final JsonObjectRequest reqPost = new JsonObjectRequest(1, url, requestObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The entity field is passed to the view as a string; if it is
                            // missing, the error is printed and the dialog is still dismissed
                            // below.
                            String data = response.getString("entity");
                            view.showRemoteImage(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dismissDialog();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dismissDialog();
            }

        }

        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");

                return params;
            }
        };

        AndroidApplication.getInstance().addToRequestQueue(reqPost);
    }

    public void setLoading() {
        view.setOptionsShown(false);
    }

    /**
     * file: URIs return their path directly, while other URIs are looked up in the MediaStore DATA
     * column. A failed query or an empty cursor yields null, and the cursor is closed in finally.
     */
    public final String getPathFromUri(Uri uri) {
        if (uri.getScheme().equalsIgnoreCase("file")) {
            return uri.getPath();
        }
        Cursor cur = null;
        try {
            String[] projection = { MediaStore.MediaColumns.DATA };
            cur = MediaStore.Images.Media.query(view.getHostContext().getContentResolver(), uri, projection, null, null, null);
            cur.moveToFirst();
            return cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATA));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        finally {
            if (cur != null)
                cur.close();
        }
    }

    /**
     * Routes the uploader's outcomes back to the presenter; each of its three handlers closes the
     * progress dialog first.
     */
    public class ImageCallback extends ResponseHandler2<UploadResult> {
        public ImageCallback(ResponseHandler3 listener) {
            super(listener);
        }

        @Override
        public void onSuccess(UploadResult response) {
            dismissDialog();
            onUploadSuccess();
        }

        @Override
        public void onError(String value) {
            dismissDialog();
            view.showError(value);
        }

        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }
}
