package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app: photos taken for attachments, the merged receipt PDF, and paths of picked files.
 */
public class FileHelper {

    /** A new, empty JPEG file for the camera in the app's pictures folder. */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File dir = context.getExternalFilesDir("Pictures");
        dir.mkdirs();
        return File.createTempFile("IMG_" + stamp + "_", ".jpg", dir);
    }

    /** The file path behind a file: or content: Uri, or null. */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return uri.getPath();
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /** Where the receipts of an expense claim are merged into one PDF. */
    public static String getOutputPath(Context context) {
        return new File(context.getExternalFilesDir("claims"), "ExpenseClaim.pdf").getPath();
    }

    /** Where the receipts of a benefit claim are merged into one PDF. */
    public static String getUploadPath(Context context) {
        return new File(context.getExternalFilesDir("claims"), "UploadClaim.pdf").getPath();
    }
}
