/*
 * Extracts the pointer index from a MotionEvent action; for example, 0x0105 masks to 0x0100, and
 * shifting by 8 gives index 1.
 */
package unnamed;

import android.view.MotionEvent;

public final class PointerUtils {

    /** The pointer index packed into a POINTER_DOWN/POINTER_UP action. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
