/*
 * Holds at most one Animator. setAnimator cancels the current one before replacing it, while
 * clearAnimator drops the reference without cancelling it.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {
    public Animator animator;

    public void setAnimator(Animator animator) {
        cancelAnimator();
        this.animator = animator;
    }

    public void clearAnimator() {
        this.animator = null;
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

}
