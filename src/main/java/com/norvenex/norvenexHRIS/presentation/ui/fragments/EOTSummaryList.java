/*
 * Shows overtime claim rows as a vertical stack, where each row's position and size grow
 * exponentially with its distance from a single scroll value, and passes row taps to a listener.
 * onLayout rebuilds the rows whenever the child count differs from the adapter count, using the
 * static OtClaimsFragment list that matches the session's claim status, and allocates one hit
 * rectangle per child. On each draw, the children are placed and scaled and those rectangles
 * filled from scrollOffset; then any running fling is advanced, posting another frame until the
 * Scroller finishes. Touches feed the GestureDetector for dragging and flinging, or otherwise go
 * to the topmost row under the finger.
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
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CredentialProvider;
import unnamed.OtClaimsFragment;
import unnamed.UserSession;
import unnamed.ViewAnimator;

public class EOTSummaryList extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * Vertical scroll position in pixels; every write clamps it to between 0 and getMaxScroll().
     */
    public int scrollOffset = 0;
    /**
     * One hit rectangle per child, at the same index as getChildAt; onLayout allocates them and
     * layoutChildren fills them, so touch dispatch relies on a layout pass having run since the
     * rows were added.
     */
    public Rect[] itemBounds;

    /**
     * Used only for its count; the row data comes from the OtClaimsFragment lists, not from this
     * object.
     */
    public ItemCounter adapter;
    public Scroller scroller;
    public GestureDetector gestureDetector = new GestureDetector(this);
    public UserSession session;

    public EOTSummaryList(Context context) {
        super(context);
        initScroller();
    }

    public EOTSummaryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public EOTSummaryList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EOTSummaryList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScroller();
    }

    private int getMaxScroll() {
        // Allows one content width of scrolling per row after the first: 4 rows in a 1080 px view
        // with 20 px side padding give 3 × 1040 = 3120. With no rows the result is negative, and
        // the callers' Math.max(0, …) then pins the offset at 0.
        return (getChildCount() - 1) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public void fling(float vY) {
        // The fling has no vertical bounds and no horizontal range; updateScroll clamps each
        // frame's position into the scroll range instead.
        scroller.fling(0, scrollOffset, 0, (int) vY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postInvalidate();  // triggers update scroll
    }

    public void stopFling() {
        if (!scroller.isFinished())
            scroller.forceFinished(true);
    }

    public final void updateStatusView(){
        // Rebuilds every row from scratch. The status string, compared case-insensitively, picks
        // which list is shown, and any unmatched status shows the summary rows.
        removeAllViews();
        session = UserSession.from(getContext());
        if (session.getClaimStatus().equalsIgnoreCase("Pending")) {
            addDetailViews(OtClaimsFragment.pendingClaims);
        } else if (session.getClaimStatus().equalsIgnoreCase("Cancelled")) {
            addDetailViews(OtClaimsFragment.cancelledClaims);
        } else if (session.getClaimStatus().equalsIgnoreCase("Rejected")) {
            addDetailViews(OtClaimsFragment.rejectedClaims);
        } else if (session.getClaimStatus().equalsIgnoreCase("Approved")) {
            addDetailViews(OtClaimsFragment.approvedClaims);
        } else if (session.getClaimStatus().equalsIgnoreCase("Processed")) {
            addDetailViews(OtClaimsFragment.processedClaims);
        } else {
            addSummaryViews(OtClaimsFragment.summaryList);
        }
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Positions are applied before the children draw, so this frame reflects the current
        // scrollOffset; the Scroller is advanced only afterwards, for the next frame.
        layoutChildren();
        // Each frame also requests a layout, which reruns onLayout and so reallocates itemBounds
        // before the next layoutChildren fills them.
        requestLayout();
        super.dispatchDraw(canvas);
        updateScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector returns true only from onScroll and onFling, since onDown and onSingleTapUp
        // return false. Once a drag or fling is recognised, every child gets a cancel event, so
        // none of them completes a press or click.
        if (gestureDetector.onTouchEvent(event)) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                MotionEvent childEvent = MotionEvent.obtain(event);
                childEvent.setAction(MotionEvent.ACTION_CANCEL);
                childEvent.offsetLocation(-itemBounds[i].left, -itemBounds[i].top);
                getChildAt(i).dispatchTouchEvent(childEvent);
            }
            return true;
        }

        // A new touch or a move halts a running fling so the list stops under the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            stopFling();
        }
        // Children are searched from the highest index, the one drawn last and so on top, and the
        // first that handles the event ends the search; coordinates are shifted to be relative to
        // that row's hit box.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (itemBounds[i].contains((int) event.getX(), (int) event.getY())) {
                MotionEvent childEvent = MotionEvent.obtain(event);
                childEvent.offsetLocation(-itemBounds[i].left, -itemBounds[i].top);
                if (getChildAt(i).dispatchTouchEvent(childEvent)) return true;
            }
        }
        // The event is reported as handled even when no row takes it, so this view keeps receiving
        // the rest of the gesture.
        return true;
    }

    public final void layoutChildren() {
        // Step height h is the view width minus the gap between the item max and min height
        // dimensions. Scrolling by h moves every row into the slot of the row before it, with the
        // same offset and scale.
        int h = (getWidth()) - (int) (getResources().getDimension(R.dimen.item_max_height) - getResources().getDimension(R.dimen.item_min_height));
        int offset;
        for (int i = 0; i < getChildCount(); i++) {
            final float spacing = getResources().getDimension(R.dimen.eot_item_spacing);
            // Offset grows by a factor of 1.8 per step: at scrollOffset 0, rows 0, 1 and 2 sit at
            // 1, 1.8 and 3.24 times the spacing below the top padding.
            offset = (int) (spacing * Math.pow(1.8, (i * h - scrollOffset) / (float) h));
            // Scale rises with offset towards 1.9. At an offset equal to the spacing, 1.6 to the
            // power -0.1 is about 0.954, giving a scale of about 0.946; at 3.24 times the spacing
            // it is about 1.04.
            final float scale = (float) (-Math.pow(1.6, (-offset / spacing) / 10) + 1.9f);
            // The hit bounds are the square content box scaled about its center pivot.
            int size = getWidth() - getPaddingLeft() - getPaddingRight();
            // Example: a 1040 px box at scale 0.946 gives an inset of about 28 px on each side. A
            // scale above 1 makes the inset negative, so the hit box extends past the content box.
            int inset = (int) (size * (1.0f - scale) / 2.0f);
            itemBounds[i].set(getPaddingLeft() + inset, getPaddingTop() + offset + inset, getPaddingLeft() + size - inset, getPaddingTop() + offset + size - inset);
            // The child gets the unscaled top-left corner and the scale through ViewAnimator,
            // while itemBounds keeps the scaled box used for hit testing.
            ViewAnimator.setX(getChildAt(i), getPaddingLeft());
            ViewAnimator.setY(getChildAt(i), getPaddingTop() + offset);

            ViewAnimator.setScaleX(getChildAt(i), scale);
            ViewAnimator.setScaleY(getChildAt(i), scale);
        }
    }

    public ItemCounter getAdapter() {
        return adapter;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector reports distanceY as the previous position minus the current one, so
        // dragging the finger up increases the offset.
        scrollOffset = (int) Math.max(0, Math.min(scrollOffset + distanceY, getMaxScroll()));
        postInvalidate();

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Velocity is negated because an upward swipe has a negative velocityY but must increase
        // scrollOffset, as in onScroll.
        fling(-velocityY);
        return true;
    }

    public final void updateScroll() {
        if (scroller.isFinished()) return;

        // computeScrollOffset is true while the animation still runs, and only then is another
        // frame posted; once it finishes, the early return above ends the redraw loop.
        boolean needsInvalidate = scroller.computeScrollOffset();
        scrollOffset = Math.max(0, Math.min(scroller.getCurrY(), getMaxScroll()));

        if (needsInvalidate) postInvalidate();
    }

    public void setAdapter(ItemCounter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter == null) return;

        // Rebuilding only on a count mismatch stops the layout requested on every frame by
        // dispatchDraw from recreating all rows each frame.
        if (getChildCount() != adapter.getCount()) {
            updateStatusView();
        }

        itemBounds = new Rect[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is laid out as a square, with sides equal to the content width, at the
            // parent's origin; the visible position and size come from layoutChildren.
            getChildAt(i).layout(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getWidth() - getPaddingLeft() - getPaddingRight());
            itemBounds[i] = new Rect();
        }
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row, its index, a one-element list holding a copy of that row's
         * fields, and a tag, eot_summary or eot_detail, naming the row kind.
         */
        void onItemClick(View view, int position, ArrayList<HashMap<String, String>> item, String tag);
    }

    public void addSummaryViews(final ArrayList<HashMap<String, String>> items) {

        // Rows are created per adapter count, not per list size. If items has fewer entries, the
        // lookup throws inside the try, the stack trace is printed, and the row is still added
        // with the layout's own text; a missing key appends the text null.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View item = View.inflate(getContext(), R.layout.claims_update_summary_row, null);

            TextView pendingClaim = item.findViewById(R.id.pendingClaim);
            TextView cancelledClaim = item.findViewById(R.id.cancelledClaim);
            TextView approvedClaim = item.findViewById(R.id.approvedClaim);
            TextView rejectedClaim = item.findViewById(R.id.rejectedClaim);
            TextView processedClaim = item.findViewById(R.id.processedClaim);

            try {
                pendingClaim.setText(AndroidApplication.getInstance().getString(R.string.PENDING) + " : " + items.get(i).get("pendingClaim"));
                cancelledClaim.setText(AndroidApplication.getInstance().getString(R.string.CANCELLED) + " : " + items.get(i).get("cancelClaim"));
                approvedClaim.setText(AndroidApplication.getInstance().getString(R.string.APPROVED) + " : " + items.get(i).get("approvedClaim"));
                rejectedClaim.setText(AndroidApplication.getInstance().getString(R.string.REJECTED) + " : " + items.get(i).get("rejectedClaim"));
                processedClaim.setText(AndroidApplication.getInstance().getString(R.string.PROCESSED) + " : " + items.get(i).get("processedClaim"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // API level 11 is where View.setLayerType became available.
            if (Build.VERSION.SDK_INT >= 11) {
                // render each row on a hardware layer
                item.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // Inserting at index i keeps child order equal to list order, which both the click
            // position and the hit-test loop rely on.
            addView(item, i, generateDefaultLayoutParams());
            final int position = i;
            // The listener reads items at click time by the captured position, copying eight
            // fields, including the claim date, month and year.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // copy the clicked row's values and hand them to the listener
                    ArrayList<HashMap<String, String>> claimsUpdateItem = new ArrayList<>();
                    HashMap<String, String> eotInfoAttachList = new HashMap<>();

                    eotInfoAttachList.put("pendingClaim", items.get(position).get("pendingClaim"));
                    eotInfoAttachList.put("cancelClaim", items.get(position).get("cancelClaim"));
                    eotInfoAttachList.put("approvedClaim", items.get(position).get("approvedClaim"));
                    eotInfoAttachList.put("rejectedClaim", items.get(position).get("rejectedClaim"));
                    eotInfoAttachList.put("processedClaim", items.get(position).get("processedClaim"));
                    eotInfoAttachList.put("claimDate", items.get(position).get("claimDate"));
                    eotInfoAttachList.put("claimMonth", items.get(position).get("claimMonth"));
                    eotInfoAttachList.put("claimYear", items.get(position).get("claimYear"));

                    claimsUpdateItem.add(eotInfoAttachList);
                    if (itemClickListener != null) itemClickListener.onItemClick(item, position, claimsUpdateItem, "eot_summary");
                }});
        }

    }

    public void addDetailViews(final ArrayList<HashMap<String, String>> items) {

        // Same structure as addSummaryViews, with the same count-versus-size and missing-key
        // behaviour, but each row shows one claim's number, period, hours, allowance and status.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View item = View.inflate(getContext(), R.layout.claims_update_detail_row, null);

            TextView txtitemEOT = item.findViewById(R.id.txtitemEOT);
            TextView txtPeriodOfEOT = item.findViewById(R.id.txtPeriodOfEOT);
            TextView txtTotalHoursEOT = item.findViewById(R.id.txtTotalHoursEOT);
            TextView txtAllowanceEOT = item.findViewById(R.id.txtAllowanceEOT);
            TextView txtCsrEOT = item.findViewById(R.id.txtCsrEOT);

            try {
                txtitemEOT.setText(items.get(i).get("otNo"));
                txtPeriodOfEOT.setText(items.get(i).get("periodOfOT"));
                txtTotalHoursEOT.setText(items.get(i).get("totalHours"));
                // The allowance text is the value obtained through CredentialProvider for the
                // stored allowance, not the stored string itself.
                txtAllowanceEOT.setText(CredentialProvider.getCredential(items.get(i).get("allowance")).getValue());
                txtCsrEOT.setText(items.get(i).get("claimStatus"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (Build.VERSION.SDK_INT >= 11) {
                // render each row on a hardware layer
                item.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            addView(item, i, generateDefaultLayoutParams());
            final int position = i;
            // Copies nine fields of the clicked claim, including its claim and policy identifiers,
            // and tags the callback eot_detail.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // copy the clicked row's values and hand them to the listener
                    ArrayList<HashMap<String, String>> claimsUpdateItem = new ArrayList<>();
                    HashMap<String, String> eotInfoAttachList = new HashMap<>();

                    eotInfoAttachList.put("claimOid", items.get(position).get("claimOid"));
                    eotInfoAttachList.put("policyOid", items.get(position).get("policyOid"));
                    eotInfoAttachList.put("claimList", items.get(position).get("claimList"));
                    eotInfoAttachList.put("otNo", items.get(position).get("otNo"));
                    eotInfoAttachList.put("occasion", items.get(position).get("occasion"));
                    eotInfoAttachList.put("periodOfOT", items.get(position).get("periodOfOT"));
                    eotInfoAttachList.put("totalHours", items.get(position).get("totalHours"));
                    eotInfoAttachList.put("allowance", items.get(position).get("allowance"));
                    eotInfoAttachList.put("claimStatus", items.get(position).get("claimStatus"));

                    claimsUpdateItem.add(eotInfoAttachList);
                    if (itemClickListener != null) itemClickListener.onItemClick(item, position, claimsUpdateItem, "eot_detail");
                }});
        }

    }

    /**
     * Supplies only the number of rows; onLayout compares it with the child count to decide when
     * to rebuild.
     */
    public interface ItemCounter {
        int getCount();
    }
}
