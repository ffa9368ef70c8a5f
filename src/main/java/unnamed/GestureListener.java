/*
 * Receives recognised drags, flings and scales, with their deltas, start points, velocities and
 * focus points.
 */
package unnamed;

/**
 * Receives the drag, fling and scale gestures TouchGestureHandler recognises.
 */
public interface GestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);
}
