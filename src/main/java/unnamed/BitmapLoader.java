/*
 * Decodes an image file at full size, or halved in each dimension once count exceeds 4; for
 * example, 5 pages give inSampleSize 2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an image for a PDF page, sampled down more the more pages there are.
 */
public class BitmapLoader {
    public Bitmap load(String path, int count) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = count > 4 ? 2 : 1;
        return BitmapFactory.decodeFile(path, options);
    }
}
