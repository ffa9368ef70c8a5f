// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not on Maven Central): the app uses
// only the type and what ImageView gives it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView in this stub, without PhotoView's pinch zoom and panning.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) { super(context); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
