/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent feeds each event first to a ScaleGestureDetector, whose listener reports the scale
 * factor, the focus point and how far the focus moved. It then passes the event to handleTouch,
 * which tracks one active pointer, starts a drag once movement passes the touch slop and measures
 * velocity to fling on release. The active pointer, last position, drag flag and velocity tracker
 * persist between events, so a gesture's events must arrive in order, starting with ACTION_DOWN.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHandler {
    /**
     * Id of the pointer whose coordinates drive dragging. It holds INVALID_POINTER_ID after an up
     * or cancel.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index of that pointer within the latest event, recomputed at the end of handleTouch. It can
     * be -1 when the id is absent, which getActiveX and getActiveY cover with a fallback.
     */
    public int activePointerIndex = 0;
    public float lastX;
    public float lastY;
    public boolean dragging;

    /**
     * Both values come from ViewConfiguration scaled for screen density. touchSlop is in pixels
     * and minFlingVelocity in pixels per second.
     */
    public final float touchSlop;
    public final float minFlingVelocity;

    public VelocityTracker velocityTracker;
    public GestureListener listener;

    public final ScaleGestureDetector scaleDetector;

    public TouchGestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            // Focus point of the previous scale callback, kept so each onScale can report how far
            // the pinch center moved.
            float lastFocusX = 0;
            float lastFocusY = 0;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // Non-finite factors are dropped. Returning false tells the detector the event was
                // not consumed, so the next factor is measured against the same starting span.
                if (Float.isNaN(scale) || Float.isInfinite(scale))
                    return false;

                // Example: factor 1.1 with the focus moving from (100,200) to (104,198) reports
                // onScale(1.1, 104, 198, 4, -2).
                if (scale >= 0) {
                    TouchGestureHandler.this.listener.onScale(scale, detector.getFocusX(),
                            detector.getFocusY(), detector.getFocusX() - lastFocusX,
                            detector.getFocusY() - lastFocusY);
                    lastFocusX = detector.getFocusX();
                    lastFocusY = detector.getFocusY();
                }

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeds the last focus so the first onScale delta is measured from where this
                // pinch began, not from (0,0) or from the previous pinch.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Scale detection runs on every event, independent of drag handling, so a pinch can
            // also produce drag callbacks.
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final float getActiveY(MotionEvent event) {
        try {
            // Falls back to the first pointer's coordinate when the stored index is invalid, e.g.
            // -1 after the active id has left the event.
            return event.getY(activePointerIndex);
        }
        catch (Exception e) {
            return event.getY();
        }
    }

    public final float getActiveX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        }
        catch (Exception e) {
            return event.getX();
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                // A fresh tracker for each gesture, recycled on ACTION_UP or ACTION_CANCEL.
                velocityTracker = VelocityTracker.obtain();

                if(null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX, dy = y - lastY;

                // Example with touchSlop 8: a move of (3,4) from the down point is distance 5 and
                // starts no drag, while a later (6,8) is distance 10 and does. lastX and lastY
                // stay at the down point until then, so the first onDrag gets the full (6,8).
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Velocity samples are added only while dragging, plus the down and up events.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Index of the pointer that went up, read from the action value.
                final int pointerIndex = PointerUtils.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Cleared first, so the index recomputed after the switch falls back to pointer id
                // 0.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        // Compute velocity within the last 1s
                        velocityTracker.addMovement(event);
                        // Units of 1000 give velocity in pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are negated: a finger sweeping left at 1200 px/s (vX =
                            // -1200) passes +1200. The position passed is the release point.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycled on every up, so the next ACTION_DOWN has to obtain a new tracker.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            // Cancel releases the tracker without a fling. dragging keeps its value until the next
            // down.
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            break;
        }

        // Looks up the active id's index in this event, using id 0 when no pointer is active. The
        // result is -1 when that id is not in the event.
        activePointerIndex = event.findPointerIndex(
                activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Stays true after the finger lifts, until the next ACTION_DOWN resets it.
     */
    public boolean isDragging() {
        return dragging;
    }
}
