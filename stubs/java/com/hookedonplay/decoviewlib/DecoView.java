// Stand-in for DecoView (com.hookedonplay:decoviewlib, not on Maven Central): an arc chart view
// with only the members this app calls. An event moves one series to its end position over the
// event's duration and reports the progress to the series' listeners.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as an arc starting at twelve o'clock, sweeping 360 degrees times its share of
 * the range (position 25 of 0 to 100 gives 90); addEvent animates one series from its current
 * position to its target, clamped to that range, and ignores bad indexes.
 */
public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context) { super(context); }

    public DecoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void deleteAll() {
        series.clear();
        invalidate();
    }

    public void addEvent(DecoEvent event) {
        if (event.getIndex() < 0 || event.getIndex() >= series.size()) return;
        final SeriesItem item = series.get(event.getIndex());
        final float start = item.getPosition();
        final float end = Math.max(item.getMinValue(), Math.min(item.getMaxValue(), event.getEndPosition()));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(event.getEffectDuration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                item.setPosition(f, start + (end - start) * f);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (SeriesItem item : series) {
            float span = item.getMaxValue() - item.getMinValue();
            float sweep = span == 0 ? 0 : 360f * (item.getPosition() - item.getMinValue()) / span;
            float inset = item.getLineWidth() / 2f;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(item.getColor());
            paint.setStrokeWidth(item.getLineWidth());
            canvas.drawArc(bounds, -90f, sweep, false, paint);
        }
    }
}
