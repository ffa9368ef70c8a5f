package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Files for picked or captured attachments.
 */
public class FileHelper {
    /** A new empty JPEG file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) dir = context.getFilesDir();
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }

    /** The file system path behind a file:// or content:// uri, or null when it has none. */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** An empty file at the path, its folders made first. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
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
