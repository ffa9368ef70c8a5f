/*
 * Shows a vertically scrolling stack of request cards whose offsets grow exponentially and whose
 * size grows with depth. onLayout rebuilds the cards from the SessionData list for the current
 * section whenever the child count differs from the adapter's count, and it sizes childBounds.
 * Each dispatchDraw call positions and scales every card from scrollOffset, fills childBounds,
 * then advances any running fling. Drags and flings go to the GestureDetector, which changes
 * scrollOffset. Other touches go to the topmost card whose bounds contain the point. A tapped card
 * reports a copy of its row to the ItemClickListener.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DateFormatter;
import unnamed.SessionData;

public class AttandanceSummaryList extends FrameLayout implements GestureDetector.OnGestureListener {

  public GestureDetector  gestureDetector;
  /**
   * Pixels scrolled. onScroll and updateScroll keep it between 0 and getMaxScroll(), and
   * layoutChildren turns it into each card's position.
   */
  public int              scrollOffset;
  /**
   * Drives the fling animation. fling starts it and updateScroll reads it once per drawn frame.
   */
  public Scroller         scroller;
  public ItemClickListener itemClickListener;
  public Adapter           adapter;
  /**
   * Holds one rectangle per child, indexed like the children. onLayout allocates it,
   * layoutChildren fills it and dispatchTouchEvent hit-tests against it, so its length must match
   * the child count.
   */
  public Rect[]            childBounds;

  /**
   * Supplies only the number of cards. The card contents come from the list passed to
   * addItemViews.
   */
  public interface Adapter {
    int getCount();
  }

  public interface ItemClickListener {
    /**
     * items holds a single map, which is a copy of the tapped row's fields.
     */
    public void onItemClick(View view, int position, ArrayList<HashMap<String, String>> items);
  }

  public AttandanceSummaryList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The view acts as its own gesture listener. Every constructor repeats this setup and creates
    // the Scroller.
    gestureDetector = new GestureDetector(this);
    scrollOffset = 0;

    initScroller();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AttandanceSummaryList(Context context, AttributeSet attrs, int defStyle,
    int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    gestureDetector = new GestureDetector(this);
    this.scrollOffset = 0;

    initScroller();
  }

  public AttandanceSummaryList(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(this);
    this.scrollOffset = 0;

    initScroller();
  }

  public AttandanceSummaryList(Context context) {
    super(context);
    gestureDetector = new GestureDetector(this);
    this.scrollOffset = 0;

    initScroller();
  }

  public final String formatDate(String input) {
    return DateFormatter.formatDisplayDate(DateFormatter.parseDate(input));
  }

  public final String formatTime(String input) {
    return DateFormatter.formatDisplayTime(input);
  }

  /**
   * The loop runs adapter.getCount() times and reads items by index, so items needs at least that
   * many rows. A row with fewer entries throws IndexOutOfBoundsException.
   */
  public final void addItemViews(final ArrayList<HashMap<String, String>> items) {
    View view;
    for (int i = 0, childCount = adapter.getCount(); i < childCount; i++) {
      view = View.inflate(this.getContext(), R.layout.card_view_date_filed, null);

      TextView dataFiled = (TextView) view.findViewById(R.id.attndnc_smry_req_filed_date_txt);
      TextView dataStartEndDate =
        (TextView) view.findViewById(R.id.attndnc_smry_req_start_end_date_txt);
      TextView dataStartEndTime =
        (TextView) view.findViewById(R.id.attndnc_smry_req_start_end_time_txt);
      TextView dateFiledDate =
        (TextView) view.findViewById(R.id.attndnc_smry_req_filed_date_text_txt);
      TextView dateOfApproved =
        (TextView) view.findViewById(R.id.attndnc_smry_req_approved_date_txt);

      TextView approverName = (TextView) view.findViewById(R.id.attndnc_smry_req_approver_name_txt);
      RelativeLayout detailsHeaderRelLay =
        (RelativeLayout) view.findViewById(R.id.attndnc_smry_req_details_header_rel_lay);
      detailsHeaderRelLay.setBackgroundResource(R.drawable.card_view_reused_header_layout);

      // Dates and times go through DateFormatter before display. Each range is shown as start, the
      // localized "to" string, then end.
      String startDate = formatDate(items.get(i).get("startDate"));
      String endDate = formatDate(items.get(i).get("endDate"));
      String startTime = formatTime(items.get(i).get("startTime"));
      String endTime = formatTime(items.get(i).get("endTime"));
      String dateFiledString = formatDate(items.get(i).get("dateFiled"));
      dataFiled.setText(items.get(i).get("requestType"));
      dataStartEndDate.setText(startDate + " " + getResources().getString(R.string.to) + " " + endDate);
      dataStartEndTime.setText(startTime + " " + getResources().getString(R.string.to) + " " + endTime);
      dateFiledDate.setText(getResources().getString(R.string.date_filed) + " " + dateFiledString);
      dateOfApproved.setText(items.get(i).get("statusDescription"));
      approverName.setText(
          getResources().getString(R.string.attandance_show_by_bumin) + " " + items.get(i).get("empName"));
      // A hardware layer lets the per-frame translation and scaling be composited without
      // redrawing the card's contents.
      if (Build.VERSION.SDK_INT >= 11) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
      // The card is added at index i, so the child index equals the row position. childBounds and
      // the click position both depend on this.
      addView(view, i, generateDefaultLayoutParams());
      final int pos = i;
      final View viewFinal = view;
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Only this fixed set of keys is copied. A key absent from the row is stored with a null
          // value.
          ArrayList<HashMap<String, String>> item = new ArrayList<>();
          HashMap<String, String> selected_item = new HashMap<>();
          selected_item.put("coaId", items.get(pos).get("coaId"));
          selected_item.put("requestType", items.get(pos).get("requestType"));
          selected_item.put("dateFiled", items.get(pos).get("dateFiled"));
          selected_item.put("empName", items.get(pos).get("empName"));
          selected_item.put("empOid", items.get(pos).get("empOid"));
          selected_item.put("startDate", items.get(pos).get("startDate"));
          selected_item.put("startTime", items.get(pos).get("startTime"));
          selected_item.put("endDate", items.get(pos).get("endDate"));
          selected_item.put("endTime", items.get(pos).get("endTime"));
          selected_item.put("status", items.get(pos).get("status"));
          selected_item.put("beforeAfterShift", items.get(pos).get("beforeAfterShift"));
          selected_item.put("approvingOfficer1Oid", items.get(pos).get("approvingOfficer1Oid"));
          selected_item.put("approvingOfficer2Oid", items.get(pos).get("approvingOfficer2Oid"));
          selected_item.put("approvingOfficer3Oid", items.get(pos).get("approvingOfficer3Oid"));
          selected_item.put("statusDescription", items.get(pos).get("statusDescription"));
          selected_item.put("currentPendingAO", items.get(pos).get("currentPendingAO"));
          selected_item.put("refNo", items.get(pos).get("refNo"));
          selected_item.put("newRefNo", items.get(pos).get("newRefNo"));
          selected_item.put("startEndDateOk", items.get(pos).get("startEndDateOk"));
          selected_item.put("approvedOTHours", items.get(pos).get("approvedOTHours"));
          item.add(selected_item);
          if (itemClickListener != null) {
            itemClickListener.onItemClick(viewFinal, pos, item);
          }
        }
      });
    }
  }

  public final void initScroller() {
    this.scroller = new Scroller(getContext());
  }

  public final void refresh() {
    // Clears every card first, so the list can be rebuilt from scratch. The SessionData list is
    // chosen by comparing the current section, ignoring case, with the leave title or with "COA
    // "/"OT " followed by the change-of-attendance title. If no section matches, the list stays
    // empty.
    this.removeAllViews();
    try {
      if (SessionData.currentSection.equalsIgnoreCase(
          this.getContext().getString(R.string.title_section_leave_application))) {
        addItemViews(SessionData.leaveSummaryItems);
      } else if (SessionData.currentSection.equalsIgnoreCase(
          "COA " + AndroidApplication.getInstance().getString(R.string.title_section_change_of_attandance))) {
        addItemViews(SessionData.coaSummaryItems);
      } else if (SessionData.currentSection.equalsIgnoreCase(
          "OT " + AndroidApplication.getInstance().getString(R.string.title_section_change_of_attandance))) {
        addItemViews(SessionData.otSummaryItems);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Cards are placed from the current scrollOffset before they are drawn, so every frame
    // reflects the latest scroll.
    layoutChildren();
    requestLayout();
    super.dispatchDraw(canvas);
    // Runs after drawing. While a fling is active it updates scrollOffset and posts another frame,
    // which keeps the animation going.
    updateScroll();
  }

  public boolean dispatchTouchEvent(MotionEvent event) {
    // The detector returns true for scrolls and flings. The children then get a copy of the event
    // with action 3, ACTION_CANCEL, so a card that saw the initial press does not register a
    // click.
    if (gestureDetector.onTouchEvent(event)) {
      int childCount = getChildCount();
      for (int i = childCount - 1; i >= 0; i--) {
        MotionEvent cancelTouch = MotionEvent.obtain(event);
        cancelTouch.setAction(3);
        cancelTouch.offsetLocation(-childBounds[i].left, -childBounds[i].top);
        getChildAt(i).dispatchTouchEvent(cancelTouch);
      }

      return true;
    }

    // On ACTION_DOWN (0) or ACTION_MOVE (2) any running fling stops, so touching the list halts
    // it.
    if (event.getAction() == 0 || event.getAction() == 2) {
      stopScroll();
    }

    int childCount = getChildCount();
    // Children are visited from last to first, so the card drawn on top gets the touch first. Each
    // copied event is shifted into that card's coordinates.
    for (int i = childCount - 1; i >= 0; i--) {
      if (childBounds[i].contains((int) event.getX(), (int) event.getY())) {
        MotionEvent tranformedMotionEvent = MotionEvent.obtain(event);
        tranformedMotionEvent.offsetLocation(-childBounds[i].left, -childBounds[i].top);

        if (getChildAt(i).dispatchTouchEvent(tranformedMotionEvent)) {
          return true;
        }
      }
    }

    // Returns true even when no card handled the event, so the list keeps receiving the rest of
    // the gesture.
    return true;
  }

  public final void layoutChildren() {
    int childSize = getWidth();
    int overSize = (int) (getResources().getDimension(R.dimen.bottom_navigation_height) - getResources()
      .getDimension(R.dimen.fragment_padding_half));
    // childSpacing is the view width minus a height-based margin. It is the scroll distance over
    // which a card's exponent changes by one.
    int childSpacing = childSize - overSize;

    int heightOfTheLayout = getHeight();
    int paddingTop = getPaddingTop();
    int paddingBottom = getPaddingBottom();

    for (int i = 0, childCount = getChildCount(); i < childCount; i++) {

      // Base offset for the first card: the header height plus 40 pixels.
      float cardHeaderHeight =
        getResources().getDimension(R.dimen.card_view_details_header_height) + 40.0f;

      // Cards are stacked with exponentially growing offsets and scale up as they move down.
      int translationY = (int) (cardHeaderHeight * Math.pow(1.6D, (1.0F * (i * childSpacing - scrollOffset) / childSpacing)));

      // The scale grows toward 1.9 as translationY grows. At translationY equal to the base,
      // 1.6^-0.1 is about 0.954, giving a scale of about 0.946. At 1.6 times the base the scale is
      // about 0.972.
      float scale =
        (float) (1 + 0.9f - Math.pow(1.6D, (-1.0f * (float) translationY / (cardHeaderHeight)) / 10.0f));

      int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
      // Cards scale about their centre, so a square of innerWidth shrinks by inset on each side.
      // The stored bounds are that shrunken square, matching what is drawn.
      int inset = (int) (innerWidth * (1.0f - scale) / 2.0f);
      int scaledSize = (int) (scale * innerWidth);
      childBounds[i].set(getPaddingLeft() + inset, getPaddingTop() + translationY + inset,
        getPaddingLeft() + inset + scaledSize,
        getPaddingTop() + translationY + inset + scaledSize);

      getChildAt(i).setX(getPaddingLeft());

      getChildAt(i).setY(translationY + getPaddingTop());

      getChildAt(i).setScaleX(scale);

      getChildAt(i).setScaleY(scale);
    }
    return;
  }

  public Adapter getAdapter() {
    return adapter;
  }

  /**
   * Returning false on ACTION_DOWN leaves the press unconsumed, so it falls through to the cards
   * below.
   */
  public boolean onDown(MotionEvent e) {
    return false;
  }

  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // The velocity is negated because scrollOffset grows as content moves up, the opposite sign of
    // the finger's Y velocity.
    fling(-velocityY);
    return true;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (adapter == null) {
      return;
    }

    // A count mismatch, such as after setAdapter or a new list size, triggers a full rebuild of
    // the cards.
    if (getChildCount() != adapter.getCount()) {
      refresh();
    }

    childBounds = new Rect[getChildCount()];

    for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
      // Every card is laid out as a square as wide as the padded width. Its visible position and
      // size come only from setX, setY and scale in layoutChildren.
      getChildAt(i)
        .layout(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
          getWidth() - getPaddingLeft() - getPaddingRight());

      childBounds[i] = new Rect();
    }
  }

  public void onLongPress(MotionEvent e) {
  }

  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // distanceY is added and the result is clamped to [0, getMaxScroll()]. Example: offset 50 plus
    // 30 becomes 80, while offset 10 minus 30 stops at 0.
    scrollOffset = (int) Math.max(0.0F, Math.min(scrollOffset + distanceY, getMaxScroll()));
    postInvalidate();
    return true;
  }

  public void onShowPress(MotionEvent e) {
  }

  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  private int getMaxScroll() {
    // The limit is one padded width per card after the first. With zero or one card it is at most
    // 0, so the clamps pin scrollOffset at 0.
    int contentSize = getChildCount() - 1;
    int pageSize = getWidth() - getPaddingLeft() - getPaddingRight();
    return contentSize * pageSize;
  }

  public void setAdapter(Adapter adapter) {
    this.adapter = adapter;
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    itemClickListener = listener;
  }

  public void fling(float velocityY) {
    // The fling is unbounded here. updateScroll clamps each step to the valid range instead.
    this.scroller.fling(0, scrollOffset, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE,
      Integer.MAX_VALUE);
    postInvalidate();
  }

  public void stopScroll() {
    if (!scroller.isFinished()) {
      scroller.forceFinished(true);
    }
  }

  public final void updateScroll() {
    if (scroller.isFinished()) {
      return;
    }

    boolean needsInvalidate = scroller.computeScrollOffset();
    // The offset is clamped each frame. The scroller can still run past the edge until it
    // finishes, but scrollOffset stays in range.
    scrollOffset = Math.max(0, Math.min(scroller.getCurrY(), getMaxScroll()));

    if (needsInvalidate) {
      postInvalidate();
    }
  }
}
