/*
 * Shows a vertically stacked, scrollable deck of leave cards for a subordinate, built from the
 * static LeaveData lists. onLayout fills the deck through populateLeaves whenever the child count
 * differs from the adapter's count. populateLeaves picks one of three card builders from the
 * selected leave type and the session's leave status. On each draw, layoutChildren positions and
 * scales every card from scrollOffset and records its hit rectangle in childBounds, then
 * advanceScroll steps any fling and schedules another frame. dispatchTouchEvent feeds the
 * GestureDetector: drags and flings move scrollOffset and cancel child touches, while other events
 * go to the topmost card under the finger.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvenex.norvenexHRIS.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.LeaveData;
import unnamed.UserSession;
import unnamed.ViewAnimator;

/**
 * The view is its own gesture listener, and only onScroll and onFling report consumption, so only
 * drags and flings are taken away from the cards.
 */
public class SubordinateSummaryList extends FrameLayout implements GestureDetector.OnGestureListener {
    /**
     * Supplies only the number of cards to build. Each builder creates exactly getCount()
     * children, so the data list handed to it must hold at least that many entries.
     */
    public interface ItemCounter {
        int getCount();
    }
    /**
     * Receives the tapped card, its index in the deck, and a one-element list holding a fresh map
     * of that leave's fields, built at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int indexInAdapter,ArrayList<HashMap<String,String>> infoData);

    }

    /**
     * Hit rectangles in this view's coordinates, index-aligned with the children. onLayout
     * reallocates them empty and layoutChildren fills them, so touch dispatch relies on a draw
     * having run since the last layout.
     */
    public Rect[] childBounds;
    public Scroller scroller;
    public GestureDetector gestureDetector = new GestureDetector(this);
    /**
     * Vertical scroll position in pixels, kept within 0..getMaxScroll() by onScroll and
     * advanceScroll; layoutChildren reads it to place every card.
     */
    public int scrollOffset = 0;
    /**
     * Until this is set, onLayout skips both population and bounds allocation.
     */
    public ItemCounter adapter;
    public OnItemClickListener itemClickListener;
    /**
     * Fetched again on each populateLeaves call so the current leave status is read.
     */
    public UserSession session;

    /**
     * Every constructor creates the Scroller, so the fling and draw code can use it without a null
     * check.
     */
    public SubordinateSummaryList(Context context) {
        super(context);
        initScroller();
    }

    public SubordinateSummaryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public SubordinateSummaryList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SubordinateSummaryList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScroller();
    }

    /**
     * Largest scrollOffset: one content width per card after the first. With 4 cards, width 1080
     * and 20 px padding on each side, this is 3 × 1040 = 3120. With one card or none it is 0 or
     * negative, and the clamps then pin the offset to 0.
     */
    private int getMaxScroll() {
        return (getChildCount() - 1) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public final void initScroller() {
        scroller = new Scroller(this.getContext());
    }

    public ItemCounter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemCounter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Starts a fling from the current offset with unbounded vertical limits, so the range is
     * enforced each frame in advanceScroll rather than by the Scroller. postInvalidate starts the
     * draw loop that advances the fling.
     */
    public void flingScroll(float velocityY) {
        scroller.fling(0, scrollOffset, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postInvalidate();
    }

    /**
     * Halts a running fling so scrollOffset stays where it is.
     */
    public void stopScroll() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    /**
     * Steps the Scroller once per draw. computeScrollOffset updates getCurrY and returns true
     * while the fling is still running, and only then is another frame requested. The result is
     * clamped, so a fling past either end stops at the edge while the Scroller itself keeps
     * running until it finishes.
     */
    public final void advanceScroll() {
        if (scroller.isFinished()) {
            return;
        }
        boolean moving = scroller.computeScrollOffset();
        scrollOffset = Math.max(0, Math.min(scroller.getCurrY(), getMaxScroll()));
        if (moving) {
            postInvalidate();
        }
    }

    /**
     * Positions the cards before drawing them so the frame reflects the current scrollOffset, then
     * advances the fling afterwards to schedule the next frame. Calling requestLayout on every
     * draw makes onLayout run again, which reallocates childBounds before the next layoutChildren
     * fills it.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        layoutChildren();
        requestLayout();
        super.dispatchDraw(canvas);
        advanceScroll();
    }

    /**
     * Always consumes the event, so parent views never receive touches that land here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the detector reports a drag or fling, every card gets an ACTION_CANCEL copy shifted
        // into its own coordinates, which ends any press or click it was tracking.
        if (gestureDetector.onTouchEvent(event)) {
            for (int i = getChildCount() - 1; i >= 0; --i) {
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                cancelEvent.offsetLocation(-childBounds[i].left, -childBounds[i].top);
                getChildAt(i).dispatchTouchEvent(cancelEvent);
            }
            return true;
        }
        // A touch the detector did not claim still halts an ongoing fling, so putting a finger
        // down freezes the deck.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            stopScroll();
        }
        // Cards are tested from the highest index down, matching FrameLayout's draw order, so the
        // card drawn on top gets the event first. The copy is shifted so its coordinates are
        // relative to the hit rectangle's corner. The search stops at the first card that handles
        // the event.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            if (childBounds[i].contains((int) event.getX(), (int) event.getY())) {
                MotionEvent mappedEvent = MotionEvent.obtain(event);
                mappedEvent.offsetLocation(-childBounds[i].left, -childBounds[i].top);
                if (getChildAt(i).dispatchTouchEvent(mappedEvent)) {
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Places every card from scrollOffset and records its hit rectangle. pageHeight is the view
     * width minus the difference between two dimension resources, and it is the scroll distance
     * that moves a card by one factor of 1.6.
     */
    public final void layoutChildren() {
        int pageHeight = getWidth() - (int) (getResources().getDimension(R.dimen.bottom_view_height) - getResources().getDimension(R.dimen.bottom_cloes_view_height));
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); ++i) {
            // Compute the child's location and scale.
            // y grows exponentially with the child's distance from the scroll offset.
            float openedShift = getResources().getDimension(R.dimen.open_layout_increase_factor) + 10.0F;
            // When scrollOffset equals i × pageHeight the exponent is 0, so y equals openedShift.
            // Each page further down multiplies y by 1.6, and cards above the offset crowd toward
            // 0. For example, with scrollOffset 0, card 0 sits at openedShift and card 2 at 2.56 ×
            // openedShift.
            int y = (int) ((openedShift) * Math.pow(1.6, (float) (i * pageHeight - scrollOffset) / pageHeight));
            // Scale rises with y: y = 0 gives 1.9 − 1 = 0.9, y = openedShift gives 1.9 − 1.6^−0.1
            // ≈ 0.95, and the value approaches 1.9 as y grows, so lower cards are drawn larger.
            float scale = (float) (1.9f - Math.pow(1.6, -y / openedShift / 10.0f));

            // The hit rectangle matches the square after scaling about its center pivot.
            int size = getWidth() - getPaddingLeft() - getPaddingRight();
            // This is half the size change on each side. With size 1000 and scale 0.95 the inset
            // is 25. For scales above 1 the inset is negative, so the hit rectangle grows beyond
            // the laid-out square.
            int inset = (int) (size * (1.0f - scale) / 2.0f);
            childBounds[i].set(getPaddingLeft() + inset, getPaddingTop() + y + inset,
                    getPaddingLeft() + size - inset,
                    getPaddingTop() + y + size - inset);
            // X and Y translate the unscaled square, so the drawn card's corner differs from these
            // values by the inset.
            ViewAnimator.setX(getChildAt(i), getPaddingLeft());
            ViewAnimator.setY(getChildAt(i), getPaddingTop() + y);
            ViewAnimator.setScaleX(getChildAt(i), scale);
            ViewAnimator.setScaleY(getChildAt(i), scale);

        }
    }

    /**
     * populateLeaves runs only when the counts differ, so a matching deck keeps its views and
     * listeners across the layouts that dispatchDraw requests every frame.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }

        if (getChildCount() != adapter.getCount()) {
          populateLeaves();
        }

        // Allocates a fresh, empty Rect per child; layoutChildren sets them on the next draw.
        childBounds = new Rect[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            // Each card is laid out as a square whose side is the content width, with its origin
            // at 0,0. Its visible placement comes entirely from the translations and scale set in
            // layoutChildren.
            getChildAt(i).layout(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getWidth() - getPaddingLeft() - getPaddingRight());
            childBounds[i] = new Rect();
        }
    }

    /**
     * Builds adapter.getCount() balance cards from leave summary rows. With an empty cntLeaveID
     * each card shows the row at its own index; otherwise every card shows the row whose
     * leaveTypeDesc equals cntLeaveID, ignoring case. No click listener is attached to these
     * cards.
     */
    public void addSummaryViews(ArrayList<HashMap<String, String>> leaveSummaryMap, String cntLeaveID) {


        for (int i = 0; i < adapter.getCount(); i++) {
            View layout = View.inflate(getContext(), R.layout.list_item_subordinate_summary_details, null);
            TextView title = (TextView) layout.findViewById(R.id.summary_list_element_title);
            TextView balance = (TextView) layout.findViewById(R.id.summary_list_element_balance);
            TextView eligibility = (TextView) layout.findViewById(R.id.summary_list_element_eligibility);
            TextView inLieu = (TextView) layout.findViewById(R.id.summary_list_element_inLieu);
            TextView cf = (TextView) layout.findViewById(R.id.summary_list_element_cf);
            TextView taken = (TextView) layout.findViewById(R.id.summary_list_element_taken);
            TextView compensatory = (TextView) layout.findViewById(R.id.summary_list_element_earned);
            final ConstraintLayout backView = (ConstraintLayout) layout.findViewById(R.id.view_backgrd);


            // Hardware layers exist from API 11. Each card is rendered into its own layer, which
            // the per-frame translation and scaling can reuse.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // Inserting at index i keeps child order equal to data order, which layoutChildren and
            // the touch loop rely on.
            addView(layout, i, generateDefaultLayoutParams());


            // The empty filter comes from the "All Leaves" case of populateLeaves. In this branch
            // leaveSummaryMap must hold at least adapter.getCount() rows.
            if (cntLeaveID.equalsIgnoreCase("")) {

                title.setText(leaveSummaryMap.get(i).get("leaveTypeDesc"));
                balance.setText("Balance "+ leaveSummaryMap.get(i).get("balance"));
                eligibility.setText("Eligibility "+ leaveSummaryMap.get(i).get("entitlement"));
                cf.setText("C/F           " + leaveSummaryMap.get(i).get("bf1"));
                taken.setText("Taken "+ leaveSummaryMap.get(i).get("taken"));
                compensatory.setText("Earned "+ leaveSummaryMap.get(i).get("earned"));
                inLieu.setText("In Lieu "+ leaveSummaryMap.get(i).get("inLieu"));


                // Only the row at the last index of the list gets the closing background, and the
                // row's leaveGroup picks the drawable.
                if (i == leaveSummaryMap.size() - 1) {

                    backView.setBackgroundResource(AppUtils.getLastItemBackground(leaveSummaryMap.get(i).get("leaveGroup")));
                } else {
                    backView.setBackgroundResource(AppUtils.getItemBackground(leaveSummaryMap.get(i).get("leaveGroup")));
                }


            } else {
                // Every matching row overwrites the texts, so the last match wins. With no match
                // the card keeps the layout's default texts and background.
                for (int j = 0; j < leaveSummaryMap.size(); j++) {


                    if (leaveSummaryMap.get(j).get("leaveTypeDesc").equalsIgnoreCase(cntLeaveID)) {
                        title.setText(leaveSummaryMap.get(j).get("leaveTypeDesc"));
                        balance.setText("Balance "+ leaveSummaryMap.get(j).get("balance"));
                        eligibility.setText("Eligibility "+ leaveSummaryMap.get(j).get("entitlement"));
                        cf.setText("C/F           " + leaveSummaryMap.get(j).get("bf1"));
                        taken.setText("Taken "+ leaveSummaryMap.get(j).get("taken"));
                        compensatory.setText("Earned "+ leaveSummaryMap.get(j).get("earned"));
                        inLieu.setText("In Lieu "+ leaveSummaryMap.get(j).get("inLieu"));


                        // Filtered cards always use the closing background.
                        backView.setBackgroundResource(AppUtils.getLastItemBackground(leaveSummaryMap.get(j).get("leaveGroup")));
                    }
                }


            }

        }
    }

    /**
     * Builds cards for cancelled applications; populateLeaves calls it only for that status. Every
     * list stored under cntLeaveID in any map of leaveDetailsData is first appended, in order, to
     * leaves, and maps without the key are skipped. Card i then shows leaves[i], so leaves must
     * hold at least adapter.getCount() entries.
     */
    public void addDetailedLeaveViews(ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> leaveDetailsData, String cntLeaveID) {
        final ArrayList<HashMap<String, String>> leaves = new ArrayList<>();

        for (int i = 0; i < leaveDetailsData.size(); i++) {

            ArrayList<HashMap<String, String>> list2;

            if (leaveDetailsData.get(i).containsKey(cntLeaveID)) {

                list2 = new ArrayList<>();
                // Copying into list2 before appending leaves the source list unchanged, though
                // leaves holds the same map objects.
                list2.addAll(leaveDetailsData.get(i).get(cntLeaveID));


                for (HashMap<String, String> map1 : list2) {
                    leaves.add(map1);

                }

            }


        }


        for (int i = 0; i < adapter.getCount(); i++) {
            View layout = View.inflate(getContext(), R.layout.list_item_subordinate_leave_details, null);
            TextView title = (TextView) layout.findViewById(R.id.element_title);
            TextView balance = (TextView) layout.findViewById(R.id.element_to);
            TextView eligibility = (TextView) layout.findViewById(R.id.element_from);
            TextView cf = (TextView) layout.findViewById(R.id.element_date_applied);
            TextView endDate = (TextView) layout.findViewById(R.id.element_end_date);
            RelativeLayout backView = (RelativeLayout) layout.findViewById(R.id.view_backgrd);


            // The closing background goes to the last entry of leaves, which is the last card only
            // when the two counts match. getLeaveGroup maps the entry's leaveTypeOid to a group
            // through the summaries.
            if (i == leaves.size() - 1) {

                backView.setBackgroundResource(AppUtils.getLastItemBackground(getLeaveGroup(leaves.get(i).get("leaveTypeOid"))));
            } else {
                backView.setBackgroundResource(AppUtils.getItemBackground(getLeaveGroup(leaves.get(i).get("leaveTypeOid"))));
            }

            title.setText(leaves.get(i).get("leaveType"));
            balance.setText(leaves.get(i).get("periodFromDate") + " to " + leaves.get(i).get("periodToDate"));
            endDate.setText("Days - " + leaves.get(i).get("duration"));
            cf.setText("Date Applied - " + leaves.get(i).get("appliedDate"));
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            addView(layout, i, generateDefaultLayoutParams());


            // Captured by the listener. leaves is final for the same reason and stays reachable
            // for as long as the card's listener exists.
            final int pos = i;

            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A new map is filled at click time, so the listener receives a snapshot of
                    // these fields rather than the entry in leaves. Keys missing from the entry
                    // are copied as null values.
                    ArrayList<HashMap<String, String>> selectedLeave = new ArrayList<>();
                    HashMap<String, String> leaveData = new HashMap<>();
                    leaveData.put("leaveType", leaves.get(pos).get("leaveType"));
                    leaveData.put("empLeaveApplicationOid", leaves.get(pos).get("empLeaveApplicationOid"));
                    leaveData.put("empOid", leaves.get(pos).get("empOid"));
                    leaveData.put("leaveTypeOid", leaves.get(pos).get("leaveTypeOid"));
                    leaveData.put("appliedDate", leaves.get(pos).get("appliedDate"));
                    leaveData.put("periodFromDate", leaves.get(pos).get("periodFromDate"));
                    leaveData.put("periodToDate", leaves.get(pos).get("periodToDate"));
                    leaveData.put("leaveStatusType", leaves.get(pos).get("leaveStatusType"));
                    leaveData.put("duration", leaves.get(pos).get("duration"));
                    leaveData.put("appliedChannelType", leaves.get(pos).get("appliedChannelType"));
                    leaveData.put("approvingOfficer1Oid", leaves.get(pos).get("approvingOfficer1Oid"));
                    leaveData.put("amount", leaves.get(pos).get("amount"));
                    leaveData.put("empName",leaves.get(pos).get("empName"));
                    leaveData.put("medicalCertification",leaves.get(pos).get("medicalCertification"));
                    leaveData.put("approverRemarks",leaves.get(pos).get("approverRemarks"));
                    leaveData.put("contactPhone1",leaves.get(pos).get("contactPhone1"));
                    leaveData.put("contactAddress1",leaves.get(pos).get("contactAddress1"));
                    selectedLeave.add(leaveData);





                    // Clicks are dropped when no listener is set. The field is read at click time,
                    // so a listener set after population still receives clicks.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(layout, pos,selectedLeave);
                }
            });

        }
    }

    /**
     * Follows the same collection and card-building steps as addDetailedLeaveViews, but uses the
     * compact layout, which has no day count. populateLeaves uses it for the applied and availed
     * statuses, and the click payload carries the same fields.
     */
    public void addCompactLeaveViews(ArrayList<HashMap<String, ArrayList<HashMap<String, String>>>> leaveDetailsData, String cntLeaveID) {
        final ArrayList<HashMap<String, String>> leaves = new ArrayList<>();

        for (int i = 0; i < leaveDetailsData.size(); i++) {

            ArrayList<HashMap<String, String>> list2;

            if (leaveDetailsData.get(i).containsKey(cntLeaveID)) {

                list2 = new ArrayList<>();
                list2.addAll(leaveDetailsData.get(i).get(cntLeaveID));


                for (HashMap<String, String> map1 : list2) {
                    leaves.add(map1);

                }

            }


        }


        for (int i = 0; i < adapter.getCount(); i++) {
            View layout = View.inflate(getContext(), R.layout.list_item_subordinate_leave_approved_details, null);
            TextView title = (TextView) layout.findViewById(R.id.element_title);
            TextView balance = (TextView) layout.findViewById(R.id.element_to);
            TextView eligibility = (TextView) layout.findViewById(R.id.element_from);
            TextView cf = (TextView) layout.findViewById(R.id.element_date_applied);
            RelativeLayout backView = (RelativeLayout) layout.findViewById(R.id.view_backgrd);


            title.setText(leaves.get(i).get("leaveType"));
            balance.setText(leaves.get(i).get("periodFromDate") + " to " + leaves.get(i).get("periodToDate"));
            cf.setText("Date Applied - " + leaves.get(i).get("appliedDate"));

            if (i == leaves.size() - 1) {

                backView.setBackgroundResource(AppUtils.getLastItemBackground(getLeaveGroup(leaves.get(i).get("leaveTypeOid"))));
            } else {
                backView.setBackgroundResource(AppUtils.getItemBackground(getLeaveGroup(leaves.get(i).get("leaveTypeOid"))));
            }

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            addView(layout, i, generateDefaultLayoutParams());


            final int pos = i;

            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    ArrayList<HashMap<String, String>> selectedLeave = new ArrayList<>();
                    HashMap<String, String> leaveData = new HashMap<>();
                    leaveData.put("leaveType", leaves.get(pos).get("leaveType"));
                    leaveData.put("empLeaveApplicationOid", leaves.get(pos).get("empLeaveApplicationOid"));
                    leaveData.put("empOid", leaves.get(pos).get("empOid"));
                    leaveData.put("leaveTypeOid", leaves.get(pos).get("leaveTypeOid"));
                    leaveData.put("appliedDate", leaves.get(pos).get("appliedDate"));
                    leaveData.put("periodFromDate", leaves.get(pos).get("periodFromDate"));
                    leaveData.put("periodToDate", leaves.get(pos).get("periodToDate"));
                    leaveData.put("leaveStatusType", leaves.get(pos).get("leaveStatusType"));
                    leaveData.put("duration", leaves.get(pos).get("duration"));
                    leaveData.put("appliedChannelType", leaves.get(pos).get("appliedChannelType"));
                    leaveData.put("approvingOfficer1Oid", leaves.get(pos).get("approvingOfficer1Oid"));
                    leaveData.put("empName",leaves.get(pos).get("empName"));
                    leaveData.put("amount", leaves.get(pos).get("amount"));
                    leaveData.put("medicalCertification",leaves.get(pos).get("medicalCertification"));
                    leaveData.put("approverRemarks",leaves.get(pos).get("approverRemarks"));
                    leaveData.put("contactPhone1",leaves.get(pos).get("contactPhone1"));
                    leaveData.put("contactAddress1",leaves.get(pos).get("contactAddress1"));
                    selectedLeave.add(leaveData);

                    if (itemClickListener != null)
                        itemClickListener.onItemClick(layout, pos,selectedLeave);
                }
            });

        }
    }


    /**
     * Returning false leaves taps unclaimed, so dispatchTouchEvent passes them to the cards and
     * their click listeners fire.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * distanceY (v1) is positive when the finger moves up, so dragging up raises scrollOffset and
     * moves the cards up. The sum is clamped to 0..getMaxScroll(). Returning true makes
     * dispatchTouchEvent cancel the cards' touches.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        scrollOffset = (int) Math.max(0, Math.min(scrollOffset + v1, getMaxScroll()));
        postInvalidate();

        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * velocityY is negated because scrollOffset moves opposite to the finger. An upward fling has
     * negative velocity and must raise the offset, matching onScroll's direction.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

        flingScroll(-v1);

        return true;
    }

    /**
     * Linear scan of the summaries that compares leaveTypeOid ignoring case. A later match
     * replaces an earlier one, and the initial value is returned when nothing matches. leaveType
     * must be non-null.
     */
    public String getLeaveGroup(String leaveType) {

        String leaveGroup = "";


        for (int i = 0; i < LeaveData.leaveSummaries.size(); i++) {

            if (leaveType.equalsIgnoreCase(LeaveData.leaveSummaries.get(i).get("leaveTypeOid"))) {

                leaveGroup = LeaveData.leaveSummaries.get(i).get("leaveGroup");

            }

        }


        return leaveGroup;
    }

    /**
     * Clears all cards first, so a rerun from onLayout rebuilds the deck instead of adding to it.
     * The selected leave type picks the data list and key prefix, and the session status picks the
     * builder. Applied uses compact cards with the PEN key, cancelled uses detailed cards with
     * CAN, availed uses compact cards with APP, and any other status uses summary cards filtered
     * by a description. A type that matches no branch leaves the deck empty.
     */
    public final void populateLeaves() {

        this.removeAllViews();
        session = UserSession.getInstance(getContext());
        if(LeaveData.selectedLeaveType.equalsIgnoreCase("Casual Leave")) {
            if (session.getLeaveStatus().equalsIgnoreCase("applied")) {
                addCompactLeaveViews(LeaveData.casualLeaves,"CLPEN");

            }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
                addDetailedLeaveViews(LeaveData.casualLeaves,"CLCAN");

            }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
                addCompactLeaveViews(LeaveData.casualLeaves,"CLAPP");
            } else {
                addSummaryViews(LeaveData.leaveSummaries, "Casual Leave 011");
            }
        }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Privilege Leave")) {
            if (session.getLeaveStatus().equalsIgnoreCase("applied")) {
                addCompactLeaveViews(LeaveData.privilegeLeaves,"PLPEN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
                addDetailedLeaveViews(LeaveData.privilegeLeaves, "PLCAN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
                addCompactLeaveViews(LeaveData.privilegeLeaves, "PLAPP");
            } else {
                addSummaryViews(LeaveData.leaveSummaries, "Privilege Leave");
            }
        }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Compensatory Off")){
            if(session.getLeaveStatus().equalsIgnoreCase("applied")){
                addCompactLeaveViews(LeaveData.compensatoryOffLeaves,"COPEN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
                addDetailedLeaveViews(LeaveData.compensatoryOffLeaves,"COCAN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
                addCompactLeaveViews(LeaveData.compensatoryOffLeaves,"COAPP");
            }else {
                addSummaryViews(LeaveData.leaveSummaries, "Compensatory Off");
            }
        }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Advance Leave")){
            if(session.getLeaveStatus().equalsIgnoreCase("applied")){
                addCompactLeaveViews(LeaveData.advanceLeaves,"ALPEN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
                addDetailedLeaveViews(LeaveData.advanceLeaves,"ALCAN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
                addCompactLeaveViews(LeaveData.advanceLeaves,"ALAPP");
            }else{
                addSummaryViews(LeaveData.leaveSummaries,"Advance Leave");
            }
        }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Marriage Leave")) {
            if(session.getLeaveStatus().equalsIgnoreCase("applied")){
                addCompactLeaveViews(LeaveData.marriageLeaves,"MLPEN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
                addDetailedLeaveViews(LeaveData.marriageLeaves,"MLCAN");
            }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
                addCompactLeaveViews(LeaveData.marriageLeaves,"MLAPP");
            }else{
                addSummaryViews(LeaveData.leaveSummaries,"Marriage Leave");
            }
        }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Paternity Leave")){
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.paternityLeaves,"PTLPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.paternityLeaves,"PTLCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.paternityLeaves,"PTLAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Paternity Leave");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Work From Home")) {
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.workFromHomeLeaves,"WHPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.workFromHomeLeaves,"WHCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.workFromHomeLeaves,"WHAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Work From Home");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("work homee")){
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.workHomeLeaves,"WHEPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.workHomeLeaves,"WHECAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.workHomeLeaves,"WHEAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"work homee");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Sick Leave")){
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.sickLeaves,"SLPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.sickLeaves,"SLCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.sickLeaves,"SLAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Sick Leave");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Study Leave")) {
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.studyLeaves,"STPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.studyLeaves,"STCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.studyLeaves,"STAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Study Leave");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Exam Leave")){
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.examLeaves,"EXPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.examLeaves,"EXCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.examLeaves,"EXAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Exam Leave");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("Regional H")){
        if(session.getLeaveStatus().equalsIgnoreCase("applied")){
            addCompactLeaveViews(LeaveData.regionalLeaves,"RGPEN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("cancelled")){
            addDetailedLeaveViews(LeaveData.regionalLeaves,"RGCAN");
        }else if(session.getLeaveStatus().equalsIgnoreCase("availed")){
            addCompactLeaveViews(LeaveData.regionalLeaves,"RGAPP");
        }else{
            addSummaryViews(LeaveData.leaveSummaries,"Regional H");
        }
    }else if(LeaveData.selectedLeaveType.equalsIgnoreCase("All Leaves")) {
            if (session.getLeaveStatus().equalsIgnoreCase("applied")) {
                addCompactLeaveViews(LeaveData.allLeaves, "PEN");
            } else if (session.getLeaveStatus().equalsIgnoreCase("cancelled")) {
                addDetailedLeaveViews(LeaveData.allLeaves, "CAN");
            } else if (session.getLeaveStatus().equalsIgnoreCase("availed")) {
                addCompactLeaveViews(LeaveData.allLeaves, "APP");
            } else {
                addSummaryViews(LeaveData.leaveSummaries, "");
            }


        }
    }
}
