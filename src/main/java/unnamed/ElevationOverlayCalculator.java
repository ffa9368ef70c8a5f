/*
 * Lightens surface colors as elevation rises, following theme attributes read once at
 * construction. applyElevationOverlay is the entry point. It changes a color only when overlays
 * are enabled and the color, made opaque, equals the theme surface color. In that case
 * compositeOverlay blends the overlay color in, using a fraction from calculateOverlayAlpha, and
 * then restores the input color's alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayCalculator {
    public final int overlayColor;
    public final float density;
    public final boolean elevationEnabled;
    public final int surfaceColor;

    public ElevationOverlayCalculator(Context context) {
        this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.resolveColorOrDefault(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = ThemeColors.resolveColorOrDefault(context, R.attr.colorSurface, 0);
        // The screen density turns elevation into density-independent units in
        // calculateOverlayAlpha.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int surfaceColor, float elevation) {
        float calculateOverlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(surfaceColor);
        // The blend is done on an opaque copy of the color, and the original alpha is put back
        // afterwards. A translucent surface therefore keeps its transparency.
        return ColorUtils.setAlphaComponent(ThemeColors.blendColors(ColorUtils.setAlphaComponent(surfaceColor, 255), this.overlayColor, calculateOverlayAlpha), alpha);
    }

    public int applyElevationOverlay(int color, float elevation) {
        return (!this.elevationEnabled || !isSurfaceColor(color)) ? color : compositeOverlay(color, elevation);
    }

    public final boolean isSurfaceColor(int color) {
        // Only the alpha is ignored in this match. A color whose RGB differs from surfaceColor is
        // returned unchanged by applyElevationOverlay.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public boolean isElevationEnabled() {
        return this.elevationEnabled;
    }

    public float calculateOverlayAlpha(float elevation) {
        // A non-positive density or elevation gives no overlay. This also avoids dividing by zero.
        if (this.density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // The fraction is (4.5·ln(1+elevation/density)+2)/100, capped at 1. For example, elevation
        // 8 at density 2 gives ln 5 ≈ 1.609; times 4.5 is 7.24, plus 2 is 9.24, divided by 100 is
        // about 0.092.
        return Math.min((((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f), 1.0f);
    }
}
