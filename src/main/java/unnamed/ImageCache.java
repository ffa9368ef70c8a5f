/*
 * A single, lazily created, process-wide cache of decoded bitmaps keyed by file path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded receipt images by file path; a path is invalidated when a new file is attached under it.
 */
public class ImageCache {

    public static ImageCache instance;
    /**
     * LruCache counts each entry as 1 by default, so at most 16 bitmaps are held and adding a 17th
     * evicts the least recently used.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(16);

    public static synchronized ImageCache get(Context context) {
        if (instance == null) instance = new ImageCache();
        return instance;
    }

    public void invalidate(String path) {
        cache.remove(path);
    }
}
