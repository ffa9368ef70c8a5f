// Stand-in for CompactCalendarView (com.github.sundeepk:compact-calendar-view, not on Maven
// Central): the app names only the type.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing in this stub, unlike the library's view, which draws a month calendar.
 */
public class CompactCalendarView extends View {
    public CompactCalendarView(Context context) { super(context); }

    public CompactCalendarView(Context context, AttributeSet attrs) { super(context, attrs); }
}
