/*
 * Static helpers that resolve color theme attributes through MaterialAttributes and mix colors
 * with ColorUtils. resolveColor throws when an attribute is missing, while resolveColorOrDefault
 * falls back to a given color. blendColors scales the overlay's alpha and composites the overlay
 * over the background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors
{
	public static int resolveColor(View myView, int resid)
	{
		return MaterialAttributes.resolveOrThrow(myView, resid);
	}

	/**
	 * Passes its two arguments to ColorUtils.compositeColors in reverse order.
	 */
	public static int setAlpha(int color, int otherColor)
	{
		return ColorUtils.compositeColors(otherColor, color);
	}

	public static int resolveColorByName(Context context, int attr, String text)
	{
		return MaterialAttributes.resolveOrThrow(context, attr, text);
	}

	
	public static int resolveColorOr(View myView, int resid, int defaultColor)
	{
		Context myContext = myView.getContext();
		return resolveColorOrDefault(myContext, resid, defaultColor);
	}

	public static int resolveColorOrDefault(Context context, int resid, int defaultColor)
	{
		TypedValue typedValue = MaterialAttributes.resolve(context, resid);
		// The attribute's raw data word is returned as the color.
		return typedValue != null ? typedValue.data : defaultColor;
	}

	public static int blendAttrColors(View view, int backgroundAttr, int overlayAttr, float alphaFactor)
	{
		int color1 = resolveColor(view, backgroundAttr);
		int color2 = resolveColor(view, overlayAttr);
		int color3 = blendColors(color1, color2, alphaFactor);
		return color3;
	}

	public static int blendColors(int backgroundColor, int overlayColor, float alphaFactor)
	{
		// For example, an overlay alpha of 200 with a factor of 0.5 becomes round(100) = 100; that
		// overlay is then composited over the background.
		int s1 = ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFactor));
		int s2 = setAlpha(backgroundColor, s1);
		return s2;
	}

	public static int withAlphaFactor(int color, int

	alphaFactor)
	{
		// Integer math scales the alpha by alphaFactor/255: an alpha of 255 with a factor of 128
		// gives 32640 / 255 = 128, and a factor of 255 keeps the alpha unchanged.
		int s = Color.alpha(color) * alphaFactor;
		int d = s / 255;
		return ColorUtils.setAlphaComponent(color, d);
	}
}
