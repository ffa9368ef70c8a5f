/*
 * Draws one dot per adapter page, centred as a row, and redraws whenever the pager selects a new
 * page.
 */
package com.norvenex.norvenexHRIS.presentation.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the dot of the current page is filled.
 */
public class CirclularPagerIndicator extends View {
    public ViewPager pager;
    /**
     * One Paint is reused for every dot and every frame instead of being created in onDraw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclularPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter has been set.
        if (pager == null || pager.getAdapter() == null) return;
        int count = pager.getAdapter().getCount();
        // The radius is a quarter of the height and centres are one full height apart: for height
        // 20, width 100 and 3 pages, the radius is 5, the step 20 and x 30, so the centres fall at
        // 30, 50 and 70.
        float radius = getHeight() / 4f, step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
