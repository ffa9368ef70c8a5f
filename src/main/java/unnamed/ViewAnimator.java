/*
 * Static helpers that set a view's position and scale directly through View setters. Each change
 * is applied at once rather than animated.
 */
package unnamed;

import android.view.View;

/**
 * Moves and scales a view for the stacked-card lists (position and scale set on the view itself).
 */
public class ViewAnimator {
    public static void setX(View view, float x) {
        view.setX(x);
    }

    public static void setY(View view, float y) {
        view.setY(y);
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
