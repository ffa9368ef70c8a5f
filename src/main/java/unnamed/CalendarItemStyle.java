/*
 * Holds how a calendar day item looks: its insets, text, fill and stroke colors, stroke width and
 * shape. The factory a(Context, int) reads these once from a MaterialCalendarItem style resource
 * and passes them to the constructor, which checks the insets. a(TextView) then turns the stored
 * values into a shape background with a ripple on API 21 and later, wraps it in an InsetDrawable
 * and sets the text color. Every field is final, so one instance can style many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {

  /** The insets of the item background. */
  public final Rect a;
  /** The text color for the item label. */
  public final ColorStateList b;
  /** The fill color for the item background. */
  public final ColorStateList c;
  /** The stroke/border color for the item background. */
  public final ColorStateList d;
  /** The stroke/border width for the item background. */
  public final int e;
  /** The shape of the item background. */
  public final ShapeAppearanceModel f;

  /**
   * The parameters come in a different order from the fields: fill color comes first and the
   * insets come last.
   */
  public CalendarItemStyle(
      ColorStateList fillColor,
      ColorStateList textColor,
      ColorStateList strokeColor,
      int strokeWidth,
      ShapeAppearanceModel shapeAppearance,
      Rect insets) {

    // A negative inset on any side throws IllegalArgumentException before any field is set.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    this.a = insets;
    this.b = textColor;
    this.c = fillColor;
    this.d = strokeColor;
    this.e = strokeWidth;
    this.f = shapeAppearance;
  }

  /** Creates a CalendarItemStyle instance from the given resource id. */
  public static CalendarItemStyle a(Context context, int resId) {
    // A style id of 0 is rejected with IllegalArgumentException, so no TypedArray is read for it.
    Preconditions.checkArgument(
        resId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

    TypedArray a =
        context.obtainStyledAttributes(resId, R.styleable.MaterialCalendarItem);

    // Each inset falls back to 0 when the attribute is missing. The values come from the left and
    // right attributes, not from start and end, so the Rect is not mirrored for right-to-left
    // layouts.
    int insetStart = a
        .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
    int insetTop = a
        .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
    int insetEnd = a
        .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom = a
        .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
    Rect rect = new Rect(insetStart, insetTop, insetEnd, insetBottom);
    ColorStateList fillColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
    ColorStateList textColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
    // getDimensionPixelSize rounds and keeps a nonzero width at least one pixel, while the insets
    // use getDimensionPixelOffset, which truncates.
    int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

    // A missing appearance or overlay id gives 0 to the builder, so the shape comes from whichever
    // of the two ids is present.
    ShapeAppearanceModel shapeAppearance =
        ShapeAppearanceModel.builder(
            context,
            a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
            a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();

    // The TypedArray goes back to the pool only after the last read. Any use of it after this line
    // is invalid.
    a.recycle();

    return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, rect);
  }

  /** Returns the top inset. */
  public int b() {
    return a.top;
  }

  /** Returns the bottom inset. */
  public int a() {
    return a.bottom;
  }

  /** Applies the colors, shape and insets of this style to the given view. */
  public void a(TextView view) {

    // Both drawables get the same shape, but only the first gets a fill and a stroke. The second
    // acts as the ripple mask, so the ripple stays inside the shape's outline.
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
    MaterialShapeDrawable untouchableShapeDrawable = new MaterialShapeDrawable();
    shapeDrawable.setShapeAppearanceModel(f);
    untouchableShapeDrawable.setShapeAppearanceModel(f);
    shapeDrawable.setFillColor(c);

    shapeDrawable.setStroke(e, d);

    view.setTextColor(b);

    Drawable drawable;

    if (Build.VERSION.SDK_INT >= 21) {
      // The ripple uses the text colors at alpha 30 out of 255, so the touch feedback follows the
      // label's color in each state.
      drawable = new RippleDrawable(b.withAlpha(30), shapeDrawable, untouchableShapeDrawable);

    } else {
      // Below API 21 there is no ripple, and the plain filled, stroked shape is the background.
      drawable = shapeDrawable;

    }

    // The whole background is inset by the stored amounts, so the fill sits inside the view's
    // bounds, for example 4 px in from the top when a.top is 4.
    ViewCompat.setBackground(view,
        new InsetDrawable(drawable, a.left, a.top, a.right, a.bottom));
  }
}
