/*
 * Draws one edge of a Material shape as a straight line, optionally with a circular notch (the
 * cradle) cut into it around a point shifted from the given center. getEdgePath reads five public
 * fields, which the constructor and setters fill, and blends the notch in by interpolation. A new
 * instance has cradleDepth 0, so it draws a plain line until setCradleDepth gives a nonzero depth.
 * A drawn notch is traced as a line, a left fillet arc, the notch arc, a right fillet arc and a
 * closing line.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CradleShape extends EdgeTreatment implements Cloneable {

    public float radius;
    public float cradleWidth;
    /**
     * Not set by the constructor, so it starts at 0; exactly 0 makes getEdgePath draw a straight
     * edge.
     */
    public float cradleDepth;
    /**
     * Added to the center passed to getEdgePath to place the notch; for example center 50 and
     * offset -10 put the notch middle at 40.
     */
    public float horizontalOffset;
    public float cradleVerticalOffset;

    public CradleShape(float radius, float cradleWidth, float cradleVerticalOffset) {
        this.radius = radius;
        this.cradleWidth = cradleWidth;
        // Goes through the setter so a negative offset throws from the constructor too.
        setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0f;
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public float getRadius() {
        return radius;
    }

    public void setCradleDepth(float cradleDepth) {
        this.cradleDepth = cradleDepth;
    }

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float cradleDepth = this.cradleDepth;
        // Exact comparison, so any nonzero depth, even a tiny one, takes the notch path.
        if (cradleDepth == 0f) {
            // No cradle: straight edge
            shapePath.lineTo(length, 0f);
            return;
        }
        // Nominal radius at top of cradle.
        float nominalRadius = (radius * 2f + cradleDepth) / 2f;

        // Width of the rounded corners on both sides of the cradle.
        float fullCradleWidth = interpolation * cradleWidth;

        // With interpolation 0 the vertical offset below equals nominalRadius, the ratio is
        // exactly 1 and the edge stays straight; for example radius 10 and depth 4 give
        // nominalRadius 12.
        float middle = center + horizontalOffset;

        // Interpolates between the vertical offset and the nominal radius.
        float verticalOffset = cradleVerticalOffset * interpolation + (1f - interpolation) * nominalRadius;

        // Cradle lies entirely below the edge, nothing to draw
        if (verticalOffset / nominalRadius >= 1f) {
            shapePath.lineTo(length, 0f);
            return;
        }

        // Determine cradle arc dimensions
        float fullRadius = nominalRadius + fullCradleWidth;
        // Each fillet circle has radius fullCradleWidth and its center sits fullCradleWidth from
        // the edge, while the notch circle's center sits verticalOffset on the other side, so
        // bounds is their vertical gap and fullRadius their distance when the circles touch.
        float bounds = verticalOffset + fullCradleWidth;
        // Pythagoras gives the horizontal gap between the notch and fillet centers; the early
        // return keeps verticalOffset below a positive nominalRadius, so the root's argument stays
        // positive.
        float halfChordLength = (float) Math.sqrt(fullRadius * fullRadius - bounds * bounds);
        float arcStart = middle - halfChordLength;
        float arcEnd = middle + halfChordLength;
        // Angle at which the fillet meets the notch; for example nominalRadius 12, width 2, offset
        // 0 give halfChordLength about 13.86, bounds 2 and a startAngle of about 81.8 degrees.
        float startAngle = (float) Math.toDegrees(Math.atan(halfChordLength / bounds));
        float sweepAngle = 90f - startAngle;

        shapePath.lineTo(arcStart, 0f);
        // Left side fill
        float fillSize = fullCradleWidth * 2f; // left + right fill corners
        // The left fillet starts at 270 degrees and the right one ends there, so the two mirror
        // each other around the notch.
        shapePath.addArc(arcStart - fullCradleWidth,
                0f,
                arcStart + fullCradleWidth,
                fillSize,
                270f,
                startAngle);
        // Cradle arc that bites into the center of the edge
        shapePath.addArc(middle - nominalRadius,
                -nominalRadius - verticalOffset,
                middle + nominalRadius,
                nominalRadius - verticalOffset,
                180f - sweepAngle,
                sweepAngle * 2f - 180f);
        // Add in the right side fill
        shapePath.addArc(arcEnd - fullCradleWidth,
                0f,
                arcEnd + fullCradleWidth,
                fillSize,
                270f - startAngle,
                startAngle);
        // Finish the rest of the edge
        shapePath.lineTo(length, 0f);
    }

    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public  void setCradleWidth(float cradleWidth) {
        this.cradleWidth = cradleWidth;
    }

    public float getCradleDepth() {
        return cradleDepth;
    }

    public float getCradleWidth() {
        return cradleWidth;
    }

    /**
     * Zero and positive values are accepted; only negative ones throw.
     */
    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }
}
