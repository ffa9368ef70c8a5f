package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

/**
 * Helper methods for view outlines and elevation state list animators.
 */
public class ElevationHelper {

  /**
   * A single attribute, so index 0 of the obtained TypedArray always refers to stateListAnimator.
   */
  public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

  /**
   * Uses the view's bounds as its outline.
   */
  public static void setBoundsOutline(View view) {
      view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
  }

  /**
   * Sets the state list animator given in the view's attributes, if there is one.
   */
  public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      Context context = view.getContext();
      TypedArray a = ThemeEnforcement.obtainStyledAttributes(
          context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
      try {
        // Without the attribute, the view keeps whatever state list animator it already had.
        if (a.hasValue(0)) {
          StateListAnimator stateListAnimator =
              AnimatorInflater.loadStateListAnimator(
                  context, a.getResourceId(0, 0));
          view.setStateListAnimator(stateListAnimator);
        }
      } finally {
        // Recycled in finally, so this also happens when inflating the animator throws.
        a.recycle();
      }
  }

  /**
   * Sets a state list animator that keeps the view flat while liftable and not lifted, and raises
   * it to the given elevation otherwise while enabled.
   */
  public static void applyAppBarElevation(View view, float liftedElevation) {
    Resources res = view.getResources();
    int duration = res.getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator sla = new StateListAnimator();
    // States are matched in the order added and the first match wins, so liftable-but-not-lifted
    // must come before plain enabled. The negative id means state_lifted must be absent.
    sla.addState(
        new int[]{android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
        ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration));
    sla.addState(
        new int[]{android.R.attr.enabled},
        ObjectAnimator.ofFloat(view, "elevation", liftedElevation).setDuration(duration));

    // An empty state set matches everything left, so a disabled view drops to 0 with no animation.
    sla.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));

    view.setStateListAnimator(sla);
  }

}
