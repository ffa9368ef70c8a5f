/*
 * Creates and locates files for claim attachments: a temporary JPEG for the camera to fill, the
 * file system path behind a picked uri, and fixed PDF paths where receipts are merged. Path lookup
 * first tries the file scheme, then the app's own FileProvider, whose folders are read from the
 * claims_file_paths XML, and last the MediaStore DATA column. Every lookup failure ends in null
 * rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.norvenex.norvenexHRIS.R;

/**
 * Files for picked or captured attachments.
 */
public class FileHelper {
    /** A new empty JPEG file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir("Pictures");
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files folder is used in that case.
        if (dir == null) dir = context.getFilesDir();
        // createTempFile puts random digits between the prefix and the suffix, so two calls in the
        // same millisecond still get distinct files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }

    /**
     * The file system path behind a file:// or content:// uri, or null when it has none. A uri of
     * the app's own FileProvider has no MediaStore DATA column: it is resolved through the
     * provider's paths instead.
     */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if ((context.getPackageName() + ".provider").equals(uri.getAuthority())) return providerPath(uri, context);
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor. A failed query, or a column the provider lacks, is
        // logged and falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The uri's first segment names an external-files-path of the provider; the rest is the file in it. */
    public static String providerPath(Uri uri, Context context) {
        List<String> segments = uri.getPathSegments();
        try (XmlResourceParser paths = context.getResources().getXml(R.xml.claims_file_paths)) {
            while (paths.next() != XmlPullParser.END_DOCUMENT) {
                // Only the first start tag whose name attribute equals the uri's first segment is
                // used, and a uri with a single segment never matches. For example, segments
                // [imgs, a, b.jpg] and a tag with name="imgs" path="Pictures" give <external
                // files>/Pictures/a/b.jpg.
                if (paths.getEventType() == XmlPullParser.START_TAG && segments.size() > 1
                        && segments.get(0).equals(paths.getAttributeValue(null, "name"))) {
                    File dir = context.getExternalFilesDir(paths.getAttributeValue(null, "path"));
                    return new File(dir, TextUtils.join("/", segments.subList(1, segments.size()))).getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** An empty file at the path, its folders made first. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        // The results of mkdirs and createNewFile are ignored. A file that already exists is kept
        // as it is, not emptied.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Where the receipts of an expense claim are merged into one PDF. */
    public static String getOutputPath(Context context) {
        // Every call returns the same path, so every expense claim merge uses this one file.
        return new File(context.getExternalFilesDir("claims"), "ExpenseClaim.pdf").getPath();
    }

    /** Where the receipts of a benefit claim are merged into one PDF. */
    public static String getUploadPath(Context context) {
        return new File(context.getExternalFilesDir("claims"), "UploadClaim.pdf").getPath();
    }
}
