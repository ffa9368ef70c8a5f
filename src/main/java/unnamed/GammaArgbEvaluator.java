/*
 * Blends two packed ARGB ints for property animations by converting the color channels to linear
 * light, interpolating there and converting back. A shared INSTANCE avoids allocating a new
 * evaluator.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * Interpolate between two ARGB colors in Gamma with a pow of 2.2
 */
public class GammaArgbEvaluator implements TypeEvaluator<Integer> {
    public final static GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    // Evaluates the interpolation between [startValue] and [endValue] at the fraction [fraction]
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        float startA = (startValue >> 24 & 0xff) / 255f;
        // Each color channel is scaled to 0..1 and raised to 2.2. Alpha is left linear.
        float startR = (float) Math.pow((startValue >> 16 & 0xff) / 255f, 2.2);
        float startG = (float) Math.pow((startValue >> 8 & 0xff) / 255f, 2.2);
        float startB = (float) Math.pow((startValue & 0xff) / 255f, 2.2);

        float endA = (endValue >> 24 & 0xff) / 255f;
        float endR = (float) Math.pow((endValue >> 16 & 0xff) / 255f, 2.2);
        float endG = (float) Math.pow((endValue >> 8 & 0xff) / 255f, 2.2);
        float endB = (float) Math.pow((endValue & 0xff) / 255f, 2.2);

        float a = startA + (endA - startA) * fraction;
        // Example: black to opaque white at 0.5 gives linear 0.5. Then 0.5^(1/2.2) ≈ 0.730, and
        // ×255 ≈ 186, so the midpoint is 0xFFBABABA rather than the 0xFF808080 of a plain blend.
        float r = (float) Math.pow(startR + (endR - startR) * fraction, 1 / 2.2) * 255;
        float g = (float) Math.pow(startG + (endG - startG) * fraction, 1 / 2.2) * 255;
        float b = (float) Math.pow(startB + (endB - startB) * fraction, 1 / 2.2) * 255;

        // Alpha 255 shifted left by 24 sets the sign bit, which still gives the correct packed
        // int.
        int a8 = Math.round(a * 255) << 24;
        int r8 = Math.round(r);
        int g8 = Math.round(g);
        int b8 = Math.round(b);

        return a8 | (r8 << 16) | (g8 << 8) | (b8);
    }
}
