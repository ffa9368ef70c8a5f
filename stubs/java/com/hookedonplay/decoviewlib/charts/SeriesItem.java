// Stand-in for DecoView's SeriesItem (com.hookedonplay:decoviewlib, not on Maven Central):
// only the members this app calls.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a series' color, width, range and position (Builder defaults: width 30, range 0 to 100,
 * start 0); setPosition also gives each listener the position's share of the range, 0 for an empty
 * range.
 */
public class SeriesItem {

    public interface SeriesItemListener {
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        void onSeriesItemDisplayProgress(float percentComplete);
    }

    private final int color;
    private final float lineWidth;
    private final float minValue, maxValue;
    private float position;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(Builder b) {
        color = b.color;
        lineWidth = b.lineWidth;
        minValue = b.min;
        maxValue = b.max;
        position = b.initial;
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public int getColor() { return color; }

    public float getLineWidth() { return lineWidth; }

    public float getMinValue() { return minValue; }

    public float getMaxValue() { return maxValue; }

    public float getPosition() { return position; }

    /** Moves the series to a position and tells the listeners how far the move has come. */
    public void setPosition(float percentComplete, float current) {
        position = current;
        for (SeriesItemListener l : listeners) {
            l.onSeriesItemAnimationProgress(percentComplete, current);
            float span = maxValue - minValue;
            l.onSeriesItemDisplayProgress(span == 0 ? 0 : (current - minValue) / span);
        }
    }

    public static class Builder {
        private final int color;
        private float lineWidth = 30f;
        private float min = 0f, max = 100f, initial = 0f;

        public Builder(int color) { this.color = color; }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            min = minValue;
            max = maxValue;
            initial = initialValue;
            return this;
        }

        public Builder setLineWidth(float width) {
            lineWidth = width;
            return this;
        }

        public SeriesItem build() { return new SeriesItem(this); }
    }
}
