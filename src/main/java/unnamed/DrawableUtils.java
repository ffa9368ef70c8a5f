/*
 * Two static drawable helpers: one builds a tint color filter from a color state list, the other
 * sets a ripple's maximum radius on any supported platform level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class DrawableUtils {
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode tintMode) {
        if (colorStateList == null || tintMode == null) {
            return null;
        }
        // The color is picked for the drawable's current state and falls back to transparent when
        // no entry matches; a null list or mode yields no filter at all.
        int color = colorStateList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleRadius(RippleDrawable drawable, int maxRadius) {
        // API 23 and later expose setRadius directly; older levels reach setMaxRadius by
        // reflection, and any reflection failure is rethrown as IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setRadius(maxRadius);
        } else {
            try {
                RippleDrawable.class.getDeclaredMethod("setMaxRadius", int.class).invoke(drawable, maxRadius);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
            }
        }
    }

}
