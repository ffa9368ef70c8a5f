/*
 * Saves a translucent offscreen layer over the given bounds with the given alpha, picking the
 * saveLayerAlpha overload by API level, and returns the save count for restoreToCount.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {

    public static int saveLayerCompat(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        // The test is strictly greater than 21, so API 21 itself takes the overload that passes
        // every layer save flag explicitly.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
    }

}
