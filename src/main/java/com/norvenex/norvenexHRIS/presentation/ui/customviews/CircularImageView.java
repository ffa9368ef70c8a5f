/*
 * An ImageView with the two usual view constructors, the second letting layouts inflate it; it
 * adds no drawing of its own.
 */
package com.norvenex.norvenexHRIS.presentation.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Avatar image in the approval rows.
 */
public class CircularImageView extends ImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
