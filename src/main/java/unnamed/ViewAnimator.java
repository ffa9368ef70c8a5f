package unnamed;

import android.view.View;

/**
 * Moves and scales a view (EOTSummaryList lays its rows out through these).
 */
public class ViewAnimator {

    public static void setOffsetX(View view, float x) {
        view.setTranslationX(x);
    }

    public static void setOffsetY(View view, float y) {
        view.setTranslationY(y);
    }

    public static void setScaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void setScaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
