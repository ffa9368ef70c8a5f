/*
 * Renders leave records or leave balances as a vertically stacked deck of cards that the user
 * drags or flings, with each card offset and scaled by its index relative to the scroll position.
 * populateLeaves clears the children and picks one of three builders from
 * LeaveListFragment.selectedLeaveType and the session's status filter. Each builder filters
 * LeaveListFragment.cancelRecords or leaveSummaries into maps, inflates cards and attaches click
 * handlers that pass a copied map to itemClickListener. onLayout repopulates when the child count
 * differs from adapter.getCount() and resets childBounds; each dispatchDraw then positions and
 * scales every card from scrollOffset, fills childBounds and advances any running fling. Touches
 * go first to the GestureDetector, which changes scrollOffset, and otherwise to the topmost card
 * whose bounds contain the point.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.UserSession;
import unnamed.AppUtils;
import unnamed.ViewAnimator;
import unnamed.LeaveListFragment;

/*
*
* TO IMPLEMENT THE LIST OF LEAVES WITH ANIMATION
*
* */

public class LeaveSummaryList extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * Vertical scroll distance in pixels, kept between 0 and getMaxScroll() by onScroll and
     * updateScroll; layoutChildren reads it to place each card, so a change shows only after a
     * redraw.
     */
    public int scrollOffset = 0;

    /**
     * Uses this view as its listener, so the return values of onScroll, onFling, onDown and
     * onSingleTapUp decide when dispatchTouchEvent treats a touch as a scroll rather than passing
     * it to a card.
     */
    public GestureDetector gestureDetector = new GestureDetector(this);

    /**
     * Supplies only the expected card count. onLayout returns early while it is null, so nothing
     * is populated until setAdapter is called, and addFilteredLeaves and addBalanceItems use its
     * count as their loop bound.
     */
    public ItemCounter adapter;

    /**
     * Animates flings on the y axis; every constructor creates it through initScroller, and
     * updateScroll reads it on each draw.
     */
    public Scroller scroller;

    /**
     * One rectangle per child, in this view's coordinates, approximating where the scaled card
     * appears. onLayout recreates it empty on each layout pass, layoutChildren fills it, and
     * dispatchTouchEvent hit-tests and offsets events with it, so it must have at least
     * getChildCount() entries before either of those runs.
     */
    public Rect[] childBounds;
    /**
     * Assigned by populateLeaves before any builder runs; the record builders read its language
     * code to pick the date locale.
     */
    public UserSession session;
    /**
     * Kept from the constructor for the getString calls that build label text.
     */
    public Context context;
    //calling constructor super();
    public LeaveSummaryList(Context context) {
        // Each constructor stores the context and creates the Scroller, so fling, stopFling and
        // updateScroll always have one to use.
        super(context);
        this.context = context;
        initScroller();
    }

    public LeaveSummaryList(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initScroller();
    }

    public LeaveSummaryList(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initScroller();
    }


    /**
     * The four-argument FrameLayout constructor exists only from API level 21, so this overload is
     * marked for that level.
     */
    @TargetApi(21)
    public LeaveSummaryList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initScroller();
    }


    /**
     * Starts a fling from the current offset with no horizontal movement. The y range passed is
     * unbounded, so the scroller may run past either end while updateScroll clamps the visible
     * offset to 0..getMaxScroll(); a positive velocity increases scrollOffset.
     */
    public void fling(float velocity) {
        scroller.fling(0, scrollOffset, 0, (int) velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The redraw makes dispatchDraw call updateScroll, which keeps posting redraws until the
        // scroller finishes.
        postInvalidate();
    }

    /**
     * The limit is (childCount - 1) times the padded width; for example, 4 children and a padded
     * width of 300 give 900. With zero or one child the result is zero or negative, and the clamps
     * in onScroll and updateScroll then hold scrollOffset at 0.
     */
    private int getMaxScroll() {
        return (getChildCount() - 1) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    /**
     * Halts a running fling where it is. dispatchTouchEvent calls it for a down or move that the
     * gesture detector did not consume, so touching the deck stops it moving.
     */
    public void stopFling() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    /**
     * Rebuilds all cards from the fragment's shared lists. Both branches call the same builders
     * for the three status filters and differ only in the leave type given to addBalanceItems,
     * where an empty string means all types. The filter is compared ignoring case, and any value
     * other than applied, cancelled or availed shows balances.
     */
    public final void populateLeaves() {
        // Old cards are removed first because each builder adds its cards at indices starting from
        // 0.
        removeAllViews();

        // Read here so the builders see the current session, including its language code.
        session = UserSession.getInstance(getContext());

        // The all-leaves choice is recognised by comparing the selected type with the localized
        // all_leaves string, ignoring case.
        if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves)))
        {
            // all leave types
            //refresh status
            if(session.getLeaveStatusFilter().equalsIgnoreCase("applied"))
            {
                // applied maps to pending records (PEN), cancelled to CAN through addStatusLeaves,
                // and availed to APP, which addFilteredLeaves widens to include REJ records.
                addFilteredLeaves("PEN"); //get the entries with pending status
            }
            else if (session.getLeaveStatusFilter().equalsIgnoreCase("cancelled"))
            {
                addStatusLeaves("CAN");// get the entries with cancelled status
            }
            else if(session.getLeaveStatusFilter().equalsIgnoreCase("availed"))
            {
                addFilteredLeaves("APP"); //get the entries with approved status
            }
            else
            {
                // The empty leave type tells addBalanceItems to keep every summary.
                addBalanceItems(LeaveListFragment.leaveSummaries, ""); // draw the balances of all leave types
            }
        }
        else{
            // specific leave type
            //refresh status
            if(session.getLeaveStatusFilter().equalsIgnoreCase("applied"))
            {
                addFilteredLeaves("PEN"); //get the entries with pending status

            }
            else if (session.getLeaveStatusFilter().equalsIgnoreCase("cancelled"))
            {
                addStatusLeaves("CAN"); // get the entries with cancelled status

            }
            else if(session.getLeaveStatusFilter().equalsIgnoreCase("availed"))
            {
                addFilteredLeaves("APP"); //get the entries with approved status

            }
            else
            {
                // Passing the selected type makes addBalanceItems keep only summaries whose
                // leaveTypeDesc matches it, ignoring case.
                addBalanceItems(LeaveListFragment.leaveSummaries, LeaveListFragment.selectedLeaveType); // draw the balance of the selected leave type

            }
        }
    }

    /**
     * Called by every constructor. Calling it again replaces the Scroller, which drops any running
     * fling.
     */
    public final void initScroller() {
        scroller = new Scroller(getContext());
    }

    /**
     * Runs on every frame. Cards are repositioned from the current scrollOffset before drawing,
     * and the fling is advanced afterwards, so the new offset shows on the next frame, which
     * updateScroll's postInvalidate requests.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // layoutChildren writes into childBounds, so a layout pass must have sized that array to
        // the child count before the first draw.
        layoutChildren();
        // Asks for a layout pass on each frame. onLayout then rechecks the child count against the
        // adapter and recreates childBounds, which the next layoutChildren fills again.
        requestLayout();
        super.dispatchDraw(canvas);
        updateScroll();
    }

    /**
     * A touch that the gesture detector consumes (a scroll or a fling, since onDown and
     * onSingleTapUp return false) is cancelled in every card. Any other touch goes to the topmost
     * card containing it. True is returned in every case, so this view keeps receiving the rest of
     * the gesture even when no card handles it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            // Each card gets an ACTION_CANCEL copy moved into its own coordinates. A card that saw
            // the earlier down then clears its pressed state and does not fire a click when the
            // drag ends.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                cancel.offsetLocation(-childBounds[i].left, -childBounds[i].top);
                getChildAt(i).dispatchTouchEvent(cancel);
            }
            // The scroll or fling is reported as handled and no card sees the original event.
            return true;
        }

        // Only touches not consumed as a scroll reach this point; a new down or move stops a
        // running fling so the deck can be grabbed mid-motion.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopFling();
        }

        // Children added later draw on top, so the loop runs from the last index down and hands
        // the event to the first card that contains the point and handles it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (childBounds[i].contains((int) ev.getX(), (int) ev.getY())) {
                MotionEvent viewEv = MotionEvent.obtain(ev);
                // Shifts the copy by the card's bounds so the card sees coordinates relative to
                // the top-left corner computed for it in layoutChildren.
                viewEv.offsetLocation(-childBounds[i].left, -childBounds[i].top);
                if (getChildAt(i).dispatchTouchEvent(viewEv)) {
                    return true;
                }
            }
        }
        // The event counts as handled even if no card took it.
        return true;
    }

    /**
     * Places each child on a curve. Its y offset grows as 1.8 to the power of its slot position,
     * and its scale grows with that offset from about 0.9 toward 1.9, so cards further down the
     * deck sit lower and larger, and scrolling raises every card together.
     */
    public final void layoutChildren() {
        // deflate is the difference between two dimension resources. maxWidth, the width minus
        // deflate, is the scroll distance that moves a card by one whole slot.
        float deflate = getResources().getDimension(R.dimen.animation_begin_width) - getResources().getDimension(R.dimen.animation_end_width);
        int maxWidth = getWidth() - (int) deflate;
        int maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            float height = getResources().getDimension(R.dimen.animation_begin_offset);
            // Slot position of card i is its index minus how many maxWidth units have been
            // scrolled. For example, with maxWidth 400 and scrollOffset 200, card 1 sits at 0.5
            // and card 0 at -0.5.
            float axisFactor = (float) (i * maxWidth - scrollOffset) / maxWidth;

            // With animation_begin_offset of 100 px, slots 0, 1 and 2 give offsets of 100, 180 and
            // 324, and slot -1 gives about 55, so cards scrolled past the top bunch up instead of
            // leaving the view.
            int offset = (int) (height * Math.pow(1.8, axisFactor));
            // -offset / height is a float division because height is a float. The ratio is 1.9
            // minus 1.6 raised to minus one tenth of offset/height; for offsets of 100, 180 and
            // 324 with height 100 this gives about 0.95, 0.98 and 1.04.
            float diminishRatio = (float) (-Math.pow(1.6, -offset / height / 10) + 1.9f);

            // This is the same square side that onLayout gives every child, so the bounds below
            // start from the child's unscaled size.
            int side = getWidth() - getPaddingLeft() - getPaddingRight();
            // Half the size change on each edge. It is negative when the ratio exceeds 1, which
            // widens the bounds past the child's laid-out square.
            float inset = side * (1 - diminishRatio) / 2;
            // The hit rectangle is the child's square shrunk or grown by inset on each side and
            // moved down by offset, which assumes the scale is applied about the card's centre.
            childBounds[i].set((int) (getPaddingLeft() + inset),
                    (int) (getPaddingTop() + offset + inset),
                    (int) (getPaddingLeft() + side - inset),
                    (int) (getPaddingTop() + offset + side - inset));

            // The child is placed at the left padding, moved down by offset and scaled by
            // diminishRatio on both axes, all through ViewAnimator.
            ViewAnimator.setX(getChildAt(i), getPaddingLeft());
            ViewAnimator.setY(getChildAt(i), getPaddingTop() + offset);
            ViewAnimator.setScaleX(getChildAt(i), diminishRatio);
            ViewAnimator.setScaleY(getChildAt(i), diminishRatio);
        }
    }

    public ItemCounter getAdapter() {
        return adapter;
    }

    /**
     * Returning true makes dispatchTouchEvent treat the touch as consumed and cancel it in the
     * cards.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The velocity is negated so an upward flick, which has a negative velocityY, increases
        // scrollOffset just as an upward drag does in onScroll.
        fling(-velocityY);
        return true;
    }

    /**
     * Lays every child out as a square of the padded width at 0,0, and layoutChildren later moves
     * and scales them. The number of cards a builder adds must equal adapter.getCount(), or
     * populateLeaves runs again on the next layout pass.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Without an adapter, only the FrameLayout layout runs and childBounds is left as it was.
        if (adapter == null) {
            return;
        }

        if (getChildCount() != adapter.getCount()) {
            populateLeaves();
        }

        // A new array of empty rectangles is made on each pass; layoutChildren fills them during
        // the next dispatchDraw.
        childBounds = new Rect[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            // Height is set equal to width, so each card is square before scaling.
            getChildAt(i).layout(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),getWidth() - getPaddingLeft() - getPaddingRight());
            childBounds[i] = new Rect();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Returning false keeps a plain press from being consumed by the detector, so it reaches the
     * card under the finger.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * distanceY is the previous y minus the current y, so dragging up adds to the offset.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The compound assignment truncates to int. For example, scrollOffset 50 and distanceY
        // 12.7 give 62.
        scrollOffset += distanceY;

        // Clamped to 0..getMaxScroll(); when that limit is negative, as with a single card, the
        // result is always 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset,getMaxScroll()));
        postInvalidate();
        return true;
    }

    /**
     * Assigning does not trigger a layout itself; cards are built on the next layout pass through
     * onLayout.
     */
    public void setAdapter(ItemCounter adapter) {
        this.adapter = adapter;
    }

    /**
     * Supplies only the number of cards; the card contents come from LeaveListFragment's lists.
     */
    public interface ItemCounter {
        int getCount();
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Returning false leaves taps unconsumed so that dispatchTouchEvent delivers them to the card,
     * whose click listener then fires.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * recordType is leave_detail for records and leave_balance for balances. map holds one copied
     * entry for the tapped card, and position is that card's index.
     */
    public interface ItemClickListener {
        public void onItemClick(View clickedView, int position, ArrayList<HashMap<String, String>> map, String recordType);
    }

    /**
     * Replaces any previous listener; with none set, card taps do nothing.
     */
    public void setOnItemClickListener(ItemClickListener adapter) {
        this.itemClickListener = adapter;
    }

    public ItemClickListener itemClickListener;

    /**
     * Advances the fling by one step and clamps the result. The scroller's own position is not
     * clamped, so after passing an end the offset stays at the limit until the fling runs out or
     * stopFling ends it.
     */
    public final void updateScroll() {
        if (scroller.isFinished()) {
            return;
        }
        // computeScrollOffset updates currY to the current time and reports whether the fling is
        // still in progress, which ends the redraw chain below once it stops.
        boolean isScrolling = scroller.computeScrollOffset();
        int max = getMaxScroll();
        // For example, with a limit of 900 and currY 1040, the offset stays at 900.
        scrollOffset = Math.max(0, Math.min(scroller.getCurrY(), max));
        if (isScrolling) {
            postInvalidate();
        }
    }

    /**
     * Builds cards for records of one status from LeaveListFragment.cancelRecords. With all types
     * selected, it keeps records whose status equals filterStatus, plus REJ records when
     * filterStatus is APP. With one type selected, it keeps records of that type that are APP or
     * REJ for an APP filter, or PEN for a PEN filter, and none for any other filter; kept records
     * stay in list order and comparisons ignore case.
     */
    public void addFilteredLeaves(String filterStatus){

        // declare and initialize an empty arraylist variable
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        //if index 0 of leave type is selected
        if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))){
            // With all leave types selected, the requested status is kept (APP also keeps REJ, as
            // the counts do). These maps carry no empName key.
            for(int x = 0; x < LeaveListFragment.cancelRecords.size(); x++){

                // if the status of the entry is same as the passed filter status
                if(LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase(filterStatus) || (filterStatus.equalsIgnoreCase("APP") && LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase("REJ")))
                {
                    //map the data
                    HashMap<String, String> data = new HashMap<String, String>();
                    // Raw keys are copied under new names: underscore prefixes are dropped,
                    // leaveTypeDesc becomes leaveType and rejecterRemarks becomes remarks. A key
                    // that is missing from the record stores null.
                    data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                    data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                    data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                    data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                    data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                    data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                    data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                    data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                    data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                    data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                    data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                    data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                    data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                    data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                    // binaryFileOid is copied only when the record has it, so the click handler's
                    // containsKey check can tell whether it exists.
                    if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                        data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                    //add to arraylist
                    list.add(data);
                }
            }
        }
        // else if a leave type other than All has been selected
        else{
            // A map is made for every record but is added only when the record matches.
            for(int x = 0; x < LeaveListFragment.cancelRecords.size(); x++){

                HashMap<String, String> data = new HashMap<String, String>();

                // APP and REJ records of the selected type are mapped identically and both join
                // the list; maps in this branch also carry empName.
                if(filterStatus.equalsIgnoreCase("APP")){
                    // map records type APP
                    if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc")) && LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase("APP")){

                        //populate leave detail dialog data
                        data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                        data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                        data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                        data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                        data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                        data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                        data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                        data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                        data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                        data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                        data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                        data.put("empName", LeaveListFragment.cancelRecords.get(x).get("empName"));
                        data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                        data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                        data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                        if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                            data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                        // Each match is appended, so the list keeps the order of cancelRecords.
                        list.add(data);
                    }
                    // map records type REJ
                    else if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc")) && (LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase("REJ"))){
                        //populate leave detail dialog data
                        data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                        data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                        data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                        data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                        data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                        data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                        data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                        data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                        data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                        data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                        data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                        data.put("empName", LeaveListFragment.cancelRecords.get(x).get("empName"));
                        data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                        data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                        data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                        if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                            data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                        list.add(data);
                    }

                }
                else if(filterStatus.equalsIgnoreCase("PEN")){

                    // map records type PEN
                    if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc")) && (  filterStatus.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType")))){

                        //populate leave detail dialog data
                        data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                        // In this branch filterStatus is known to be PEN, so comparing it with the
                        // record's status keeps only pending records of the selected type.
                        data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                        data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                        data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                        data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                        data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                        data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                        data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                        data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                        data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                        data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                        data.put("empName", LeaveListFragment.cancelRecords.get(x).get("empName"));
                        data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                        data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                        data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                        if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                            data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                        list.add(data);
                    }
                }

            }
        }

        // One inflater serves all cards built in this call.
        LayoutInflater inflater = LayoutInflater.from(getContext());


        // One card is built per adapter count, not per list entry. When i passes the end of list,
        // list.get throws inside the try below, the exception is printed, and the card keeps its
        // inflated text.
        for(int i = 0; i < adapter.getCount(); i++){

            //list initialization;
            View child = inflater.inflate(R.layout.leave_list_item, null);
            TextView lblLeaveDescription = (TextView) child.findViewById(R.id.lblLeaveItemTitle);
            TextView lblLeaveDate = (TextView) child.findViewById(R.id.lblLeaveItemDate);
            TextView lblLeaveStatus = (TextView) child.findViewById(R.id.lblLeaveItemStatus);
            TextView lblLeaveItemYear = (TextView) child.findViewById(R.id.lblLeaveItemYear);
            TextView lblLeaveItemDuration = (TextView) child.findViewById(R.id.lblLeaveItemCount);
            RelativeLayout leaveBack = (RelativeLayout) child.findViewById(R.id.leaveItemLayout);

            //leave data retrievals
            try{
                // The title is set before the dates are parsed. A record whose dates fail to parse
                // still shows its type, while the duration, status and background below are
                // skipped by the jump to the catch.
                lblLeaveDescription.setText(list.get(i).get("leaveType")); //display leave description
                String stringfirstDate = list.get(i).get("leaveFromDate");
                String stringlastDate = list.get(i).get("leaveToDate");
                // Stored dates are day-first dd/MM/yyyy; a null or malformed value throws, and the
                // exception is caught at the end of this try.
                Date dateFirst = new SimpleDateFormat("dd/MM/yyyy").parse(stringfirstDate);
                Date dateLast = new SimpleDateFormat("dd/MM/yyyy").parse(stringlastDate);

                // Session language codes select the output locale: enGB and unknown codes use
                // English, zhS and zhT the two Chinese locales, jp Japanese, kor_mob Korean and
                // tha a Thai locale. Every branch uses the pattern MMM dd, yyyy and joins the two
                // dates with the localized to string. An exception here, such as one from a null
                // language, leaves only the date label unset.
                try{
                    if (session.getLanguage().equalsIgnoreCase("enGB")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("zhS")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("zhT")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("jp")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("kor_mob")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("tha")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    } else {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " +  AndroidApplication.getInstance().getString(R.string.to) + " " + lastDate); // display leave date
                    }
                }catch(Exception e){ e.printStackTrace();}

                // The duration label is the comp_leave_duration text, a dash, and the record's raw
                // duration value.
                lblLeaveItemDuration.setText(context.getString(R.string.comp_leave_duration) + " - " + list.get(i).get("duration")); //display leave duration
                lblLeaveStatus.setText(list.get(i).get("displayStatus"));

                // The card at the last index of list gets the closing background variant and the
                // others the regular one. Both come from AppUtils, keyed by the leave group that
                // lookupLeaveGroup finds for the record's leaveTypeOid.
                if(i == list.size() - 1){ leaveBack.setBackgroundResource(AppUtils.getLastItemBackground(lookupLeaveGroup(list.get(i).get("leaveTypeOid")))); } //last item
                else{ leaveBack.setBackgroundResource(AppUtils.getItemBackground(lookupLeaveGroup(list.get(i).get("leaveTypeOid")))); } //other items

            }catch(Exception e){e.printStackTrace();}
            // A card whose title is still empty, for example because the record had no leave type,
            // stays in the deck as an invisible placeholder and keeps its slot in the child count.
            if (lblLeaveDescription.getText().toString().equalsIgnoreCase("")) { child.setVisibility(View.INVISIBLE); }

            // A hardware layer lets the per-frame translation and scaling reuse the card's
            // rendered layer instead of redrawing its contents.
            if (Build.VERSION.SDK_INT >= 11){ child.setLayerType(View.LAYER_TYPE_HARDWARE, null); } //initiate hardware accelaration
            // Index i keeps cards in list order, with later cards drawn above earlier ones, which
            // dispatchTouchEvent relies on when it searches from the last child.
            addView(child, i, generateDefaultLayoutParams());

            //to show the selected leave details
            final ArrayList<HashMap<String, String>> items = list;
            // Captured for each card so that each listener reads its own position in the shared
            // list.
            final int position = i;
            final View itemView = child;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh one-entry list is built on each tap, so changes the listener makes
                    // to it do not reach items. Any exception, such as a position past the end of
                    // items for a placeholder card, is swallowed and the tap does nothing.
                    try{
                        ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
                        HashMap<String, String> item =  new HashMap<String, String>();

                        // Only the fields shown in the detail are forwarded; empName is null for
                        // records built in the all-types branch because those maps never store it.
                        item.put("leaveType", items.get(position).get("leaveType"));
                        item.put("empLeaveApplicationOid", items.get(position).get("empLeaveApplicationOid"));
                        item.put("empOid", items.get(position).get("empOid"));
                        item.put("leaveTypeOid", items.get(position).get("leaveTypeOid"));
                        item.put("leaveFromDate", items.get(position).get("leaveFromDate"));
                        item.put("leaveToDate", items.get(position).get("leaveToDate"));
                        item.put("periodFromDate", items.get(position).get("periodFromDate"));
                        item.put("periodToDate", items.get(position).get("periodToDate"));
                        item.put("leaveStatusType", items.get(position).get("leaveStatusType"));
                        item.put("duration", items.get(position).get("duration"));
                        item.put("remarks", items.get(position).get("remarks"));
                        item.put("approvingOfficer1Oid", items.get(position).get("approvingOfficer1Oid"));
                        item.put("empName", items.get(position).get("empName"));
                        item.put("amount", items.get(position).get("amount"));
                        item.put("displayStatus", items.get(position).get("displayStatus"));
                        // binaryFileOid is forwarded only when present, so the listener can test
                        // for it with containsKey.
                        if(items.get(position).containsKey("binaryFileOid"))
                            item.put("binaryFileOid", items.get(position).get("binaryFileOid"));
                        map.add(item);

                        //map the entry details
                        if (itemClickListener != null) {
                            // leave_detail marks the map as a leave record rather than a balance.
                            itemClickListener.onItemClick(itemView, position, map, "leave_detail");
                        }
                    }catch(Exception e){

                    }

                }
            });
        }
    }

    /**
     * Builds cards for cancelled records. With all types selected, it keeps records whose status
     * equals leaveStatus; with one type selected, it keeps them only when leaveStatus is CAN and
     * the record has the selected type and that status. It adds exactly one card per kept record,
     * so the number added is list.size() whatever the adapter reports.
     */
    public void addStatusLeaves(String leaveStatus){

        // declare and initialize an empty arraylist variable
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        // if index 0 has been selected from the spinner
        if(LeaveListFragment.selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))){
            for(int x = 0; x < LeaveListFragment.cancelRecords.size(); x++){

                //if the status of the entry is the same with the passed status
                if(LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase(leaveStatus))
                {
                    //for the leave detail dialog
                    HashMap<String, String> data = new HashMap<String, String>();
                    // Same key renaming as in addFilteredLeaves; maps in this all-types branch
                    // carry no empName, so the click handler passes null for it.
                    data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                    data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                    data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                    data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                    data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                    data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                    data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                    data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                    data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                    data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                    data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                    data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                    data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                    data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                    if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                        data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                    //add to arraylist
                    list.add(data);
                }
            }
        }
        // if a specific leave type has been selected from the spinner
        else{
            for(int x = 0; x < LeaveListFragment.cancelRecords.size(); x++){

                // With a specific type selected, any leaveStatus other than CAN yields an empty
                // list and therefore no cards.
                HashMap<String, String> data = new HashMap<String, String>();

                // map cancelled records of the selected leave type
                if(leaveStatus.equalsIgnoreCase("CAN") && (LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc")) && (  LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType").equalsIgnoreCase(leaveStatus)))){

                    //for the leave detail dialog
                    data.put("leaveType", LeaveListFragment.cancelRecords.get(x).get("leaveTypeDesc"));
                    data.put("remarks", LeaveListFragment.cancelRecords.get(x).get("rejecterRemarks"));
                    data.put("approvingOfficer1Oid", LeaveListFragment.cancelRecords.get(x).get("_approvingOfficer1Oid"));
                    data.put("periodToDate", LeaveListFragment.cancelRecords.get(x).get("_periodToDate"));
                    data.put("periodFromDate", LeaveListFragment.cancelRecords.get(x).get("_periodFromDate"));
                    data.put("leaveFromDate", LeaveListFragment.cancelRecords.get(x).get("leaveFromDate"));
                    data.put("leaveToDate", LeaveListFragment.cancelRecords.get(x).get("leaveToDate"));
                    data.put("amount", LeaveListFragment.cancelRecords.get(x).get("_amount"));
                    data.put("duration", LeaveListFragment.cancelRecords.get(x).get("_duration"));
                    data.put("empLeaveApplicationOid", LeaveListFragment.cancelRecords.get(x).get("_empLeaveApplicationOid"));
                    data.put("leaveStatusType", LeaveListFragment.cancelRecords.get(x).get("_leaveStatusType"));
                    data.put("empName", LeaveListFragment.cancelRecords.get(x).get("empName"));
                    data.put("displayStatus", LeaveListFragment.cancelRecords.get(x).get("displayStatus"));
                    data.put("empOid", LeaveListFragment.cancelRecords.get(x).get("_empOid"));
                    data.put("leaveTypeOid", LeaveListFragment.cancelRecords.get(x).get("_leaveTypeOid"));
                    if(LeaveListFragment.cancelRecords.get(x).containsKey("binaryFileOid"))
                        data.put("binaryFileOid",LeaveListFragment.cancelRecords.get(x).get("binaryFileOid"));
                    //add to arraylist
                    list.add(data);
                }
            }
        }

        // Cards use the leave_list_item_cancel layout and are built for list.size() entries, so
        // this builder makes no placeholder cards.
        LayoutInflater inflater = LayoutInflater.from(getContext());

        //for each item in the array list
        // display the content of the list - iterate on the leaveCancel arraylist
        for(int i = 0; i < list.size(); i++){

            //list view initialization;
            View child = inflater.inflate(R.layout.leave_list_item_cancel, null);
            TextView lblLeaveDescription = (TextView) child.findViewById(R.id.lblLeaveItemTitle);
            TextView lblLeaveDate = (TextView) child.findViewById(R.id.lblLeaveItemDate);
            TextView lblLeaveStatus = (TextView) child.findViewById(R.id.lblLeaveItemStatus);
            TextView lblLeaveItemDuration = (TextView) child.findViewById(R.id.lblLeaveItemCount);
            RelativeLayout leaveBack = (RelativeLayout) child.findViewById(R.id.leaveItemLayout);

            // Background, status, title and duration are set before the dates are parsed, so a bad
            // date leaves only the date label blank.
            try{

                //set background for leave components
                if(i == list.size() - 1){ leaveBack.setBackgroundResource(AppUtils.getLastItemBackground(lookupLeaveGroup(list.get(i).get("leaveTypeOid")))); } // last item
                else{ leaveBack.setBackgroundResource(AppUtils.getItemBackground(lookupLeaveGroup(list.get(i).get("leaveTypeOid")))); } //other views

                lblLeaveStatus.setText(list.get(i).get("displayStatus")); //leave status
                lblLeaveDescription.setText(list.get(i).get("leaveType")); //display leave description
                lblLeaveItemDuration.setText(context.getString(R.string.comp_leave_duration) + " - " + list.get(i).get("duration")); //display the duration of the leave

                String stringfirstDate = list.get(i).get("leaveFromDate");
                String stringlastDate = list.get(i).get("leaveToDate");
                Date dateFirst = new SimpleDateFormat("dd/MM/yyyy").parse(stringfirstDate);
                Date dateLast = new SimpleDateFormat("dd/MM/yyyy").parse(stringlastDate);
                // Uses the same language-to-locale mapping as addFilteredLeaves, with the joining
                // word read through the stored context.
                try {
                    if (session.getLanguage().equalsIgnoreCase("enGB")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("zhS")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("zhT")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("jp")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("kor_mob")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else if (session.getLanguage().equalsIgnoreCase("tha")) {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    } else {
                        String firstDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateFirst); //display leave date first range
                        String lastDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(dateLast); //display leave date second range
                        lblLeaveDate.setText(firstDate + " " + context.getString(R.string.to) + " " + lastDate); // display leave date
                    }
                }catch(Exception e){ e.printStackTrace(); }

            }catch(Exception e){e.printStackTrace();}
            if (Build.VERSION.SDK_INT >= 11){ child.setLayerType(View.LAYER_TYPE_HARDWARE, null); } //user hardware acceleration
            // Index i keeps card order equal to list order for the top-down hit test in
            // dispatchTouchEvent.
            addView(child, i, generateDefaultLayoutParams());

            //initialize the selected view details
            final ArrayList<HashMap<String, String>> items = list;
            // position and itemView are captured per card so each listener reports its own card.
            final int position = i;
            final View itemView = child;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exceptions raised while copying are swallowed, leaving the tap without
                    // effect.
                    try{
                        ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
                        HashMap<String, String> item =  new HashMap<String, String>();

                        //map data entries to be displayed inside dialog
                        item.put("leaveType", items.get(position).get("leaveType"));
                        item.put("empLeaveApplicationOid", items.get(position).get("empLeaveApplicationOid"));
                        item.put("empOid", items.get(position).get("empOid"));
                        item.put("leaveTypeOid", items.get(position).get("leaveTypeOid"));
                        item.put("leaveFromDate", items.get(position).get("leaveFromDate"));
                        item.put("leaveToDate", items.get(position).get("leaveToDate"));
                        item.put("periodFromDate", items.get(position).get("periodFromDate"));
                        item.put("periodToDate", items.get(position).get("periodToDate"));
                        item.put("leaveStatusType", items.get(position).get("leaveStatusType"));
                        item.put("duration", items.get(position).get("duration"));
                        item.put("remarks", items.get(position).get("remarks"));
                        item.put("approvingOfficer1Oid", items.get(position).get("approvingOfficer1Oid"));
                        item.put("empName", items.get(position).get("empName"));
                        item.put("amount", items.get(position).get("amount"));
                        item.put("displayStatus", items.get(position).get("displayStatus"));
                        // The forwarded map holds the same fields as in addFilteredLeaves except
                        // binaryFileOid, which is not copied in this builder.
                        map.add(item);

                        //notify the listener
                        if (itemClickListener != null) {
                            // leave_detail routes the tap to the same record handling as
                            // addFilteredLeaves.
                            itemClickListener.onItemClick(itemView, position, map, "leave_detail");
                        }
                    }catch(Exception e){

                    }

                }
            });

        }
    }

    /**
     * Finds the leave group for a type by a linear scan of LeaveListFragment.leaveSummaries.
     * Without a break, the last matching summary wins; for example, summaries with oids A, B, A
     * and groups g1, g2, g3 give g3 for A. A null leaveTypeOid throws, which both callers catch
     * inside their try.
     */
    public String lookupLeaveGroup(String leaveTypeOid){

        // Returned unchanged when no summary matches.
        String leaveGroup="";

        // iterate over the leave group array
        for( int x = 0; x < LeaveListFragment.leaveSummaries.size(); x++){

            //if the passed type oid is equal to the leave group array leaveType oid
            if(leaveTypeOid.equalsIgnoreCase(LeaveListFragment.leaveSummaries.get(x).get("leaveTypeOid"))){
                // Overwritten on every match, so a later duplicate oid replaces an earlier one.
                leaveGroup = LeaveListFragment.leaveSummaries.get(x).get("leaveGroup"); //get the group
            }
        }
        return leaveGroup;
    }

    /**
     * Builds balance cards from leaveSummary. An empty leaveType keeps every summary, and any
     * other value keeps those whose leaveTypeDesc matches it, ignoring case. Each kept summary is
     * copied field by field into boxList, which supplies both the labels and the click map.
     */
    public void addBalanceItems(ArrayList<HashMap<String, String>> leaveSummary, String leaveType){

        //declare and initialize an arraylist variable
        ArrayList<HashMap<String, String>> boxList = new ArrayList<HashMap<String, String>>();

        for(int x = 0; x < leaveSummary.size(); x++){

            // A box is made for every summary but is added only when the summary is kept.
            HashMap<String, String> box = new HashMap<String, String>();

            // if index 0 has been selected
            if(leaveType.equalsIgnoreCase("")){
                //map the leaves
                box.put("empOid", leaveSummary.get(x).get("empOid"));
                // All thirteen fields are copied under their original names; a missing key stores
                // null.
                box.put("leaveTypeOid", leaveSummary.get(x).get("leaveTypeOid"));
                box.put("leaveTypeDesc", leaveSummary.get(x).get("leaveTypeDesc"));
                box.put("entitlement", leaveSummary.get(x).get("entitlement"));
                box.put("earned", leaveSummary.get(x).get("earned"));
                box.put("bf1", leaveSummary.get(x).get("bf1"));
                box.put("bf2", leaveSummary.get(x).get("bf2"));
                box.put("inLieu", leaveSummary.get(x).get("inLieu"));
                box.put("taken", leaveSummary.get(x).get("taken"));
                box.put("balance", leaveSummary.get(x).get("balance"));
                box.put("applied", leaveSummary.get(x).get("applied"));
                box.put("purchaseLeave", leaveSummary.get(x).get("purchaseLeave"));
                box.put("leaveGroup", leaveSummary.get(x).get("leaveGroup"));
                //add to list
                boxList.add(box);
            }
            // if a spefic leave type has been selected
            else{

                // A summary whose leaveTypeDesc is null never matches, because the comparison is
                // made on leaveType.
                if(leaveType.equalsIgnoreCase(leaveSummary.get(x).get("leaveTypeDesc"))){
                    //map the leaves
                    box.put("empOid", leaveSummary.get(x).get("empOid"));
                    box.put("leaveTypeOid", leaveSummary.get(x).get("leaveTypeOid"));
                    box.put("leaveTypeDesc", leaveSummary.get(x).get("leaveTypeDesc"));
                    box.put("entitlement", leaveSummary.get(x).get("entitlement"));
                    box.put("earned", leaveSummary.get(x).get("earned"));
                    box.put("bf1", leaveSummary.get(x).get("bf1"));
                    box.put("bf2", leaveSummary.get(x).get("bf2"));
                    box.put("inLieu", leaveSummary.get(x).get("inLieu"));
                    box.put("taken", leaveSummary.get(x).get("taken"));
                    box.put("balance", leaveSummary.get(x).get("balance"));
                    box.put("applied", leaveSummary.get(x).get("applied"));
                    box.put("purchaseLeave", leaveSummary.get(x).get("purchaseLeave"));
                    box.put("leaveGroup", leaveSummary.get(x).get("leaveGroup"));
                    //add to list
                    boxList.add(box);
                }
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        //for each item in the array
        //display the contents of the arraylist
        final ArrayList<HashMap<String, String>> items = boxList;
        // Cards are built for adapter.getCount() entries. Unlike the record builders, items.get(i)
        // here is outside any try, so every index below that count must exist in items.
        for(int i = 0; i < adapter.getCount(); i++){

            //declare and set the list view id's
            //list view initialization;
            View child = inflater.inflate(R.layout.leave_balance_view, null);
            final TextView lblLeaveTypeDesc = (TextView) child.findViewById(R.id.lblLeaveItemTitle);
            TextView lblLeaveBalance = (TextView) child.findViewById(R.id.lblLeaveBalance);
            TextView lblAnnualLeaveEntitlement = (TextView) child.findViewById(R.id.lblBalanceEntitlement);
            TextView lblBalanceInLieu = (TextView) child.findViewById(R.id.lblBalanceInLieu);
            TextView lblBalanceBroughtForward = (TextView) child.findViewById(R.id.lblBalanceBf);
            TextView lblBalanceTaken = (TextView) child.findViewById(R.id.lblBalanceTaken);
            TextView lblBalanceEarned = (TextView) child.findViewById(R.id.lblBalanceEarned);
            ConstraintLayout balanceBackground = (ConstraintLayout) child.findViewById(R.id.leaveItemLayout);

            //initialize the values of the list view
            lblLeaveTypeDesc.setText(items.get(i).get("leaveTypeDesc")); //display leave type
            // Each label is its localized caption, a space, and the raw summary value. For
            // example, a balance of 5 shows as the balance caption followed by 5.
            lblLeaveBalance.setText(context.getString(R.string.balance) + " " + items.get(i).get("balance")); //display leave balance
            String entitlement = items.get(i).get("entitlement");


            lblAnnualLeaveEntitlement.setText(context.getString(R.string.entitlement) + " " + entitlement); //display leave entitlement

            // bf1 fills the balance_bf label; bf2, applied and purchaseLeave are not shown and are
            // only passed on in the click map.
            lblBalanceBroughtForward.setText(context.getString(R.string.balance_bf) + " " + items.get(i).get("bf1")); //display leave brought forward

            lblBalanceTaken.setText(context.getString(R.string.taken_leave) + " " + items.get(i).get("taken")); //display leaves availed
            lblBalanceEarned.setText(context.getString(R.string.earned) + " " + items.get(i).get("earned")); //display leaves earned
            lblBalanceInLieu.setText(context.getString(R.string.balance_inlieu) + " " + items.get(i).get("inLieu")); //display leaves in lieu

            if (Build.VERSION.SDK_INT >= 11){  child.setLayerType(View.LAYER_TYPE_HARDWARE, null); }

            // Added at index i, so card order matches boxList order.
            addView(child, i, generateDefaultLayoutParams());

            //if index 0 has been selected from the spinner
            if(leaveType.equalsIgnoreCase("")){

                //last element of the list
                if(i == items.size() - 1){
                    // With all types, the card at the last index of items gets the closing
                    // background variant and the rest the regular one, keyed by the summary's
                    // leaveGroup.
                    balanceBackground.setBackgroundResource(AppUtils.getLastItemBackground(items.get(i).get("leaveGroup")));
                }
                //other elements
                else{
                    balanceBackground.setBackgroundResource(AppUtils.getItemBackground(items.get(i).get("leaveGroup")));
                }

            }
            else{

                // Every kept summary matches leaveType in this branch, so each card for a specific
                // type gets the closing variant.
                if(items.get(i).get("leaveTypeDesc").equalsIgnoreCase(leaveType)){
                    balanceBackground.setBackgroundResource(AppUtils.getLastItemBackground(items.get(i).get("leaveGroup")));
                }
            }

            // Captured per card so the listener copies its own entry from items.
            final int position = i;
            //show the balance of the index which had been selected
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
                    HashMap<String, String> item =  new HashMap<String, String>();

                    //map the details of the selected index
                    item.put("empOid", items.get(position).get("empOid"));
                    item.put("leaveTypeOid", items.get(position).get("leaveTypeOid"));
                    item.put("leaveTypeDesc", items.get(position).get("leaveTypeDesc"));
                    item.put("entitlement", items.get(position).get("entitlement"));
                    item.put("earned", items.get(position).get("earned"));
                    item.put("bf1", items.get(position).get("bf1"));
                    item.put("bf2", items.get(position).get("bf2"));
                    item.put("inLieu", items.get(position).get("inLieu"));
                    item.put("taken", items.get(position).get("taken"));
                    item.put("balance", items.get(position).get("balance"));
                    item.put("applied", items.get(position).get("applied"));
                    item.put("purchaseLeave", items.get(position).get("purchaseLeave"));
                    item.put("leaveGroup", items.get(position).get("leaveGroup"));
                    //add to list
                    map.add(item);
                    //map the selected item
                    if (itemClickListener != null) {
                        // leave_balance tells the listener the map holds balance fields; the card
                        // itself is passed as the clicked view.
                        itemClickListener.onItemClick(child, position, map, "leave_balance");
                    }
                }
            });
        }
    }

}
