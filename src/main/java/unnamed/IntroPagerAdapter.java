/*
 * Supplies ViewPager pages that show a claim's details and an action button. getCount limits the
 * pager to one page, so only position 0, built by createActionPage, is shown. Positions 1 and 2
 * map to other layouts, and any other position gets an empty View. setClaimData must be called
 * before the page is built, because bindDetails leaves the fields empty when claimInfo is null.
 * Taps on the button go to the listener given to setActionListener.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class IntroPagerAdapter extends PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public SelectedItem claimInfo;

    public PagerAdapterListener actionListener;
    public String claimType;


    public IntroPagerAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public final View createPage(int position) {

        View view;
        switch (position) {
            case 0:
                view = createActionPage();
                break;
            case 1:
                view = inflater.inflate(R.layout.intro_page_second, null);
                break;
            case 2:
                view = inflater.inflate(R.layout.intro_page_third, null);
                break;
            default:
                // The blank fallback view keeps instantiateItem from adding null for an unexpected
                // position.
                view = new View(context);
        }

        return view;
    }

    public final View createActionPage() {
        View layout = inflater.inflate(R.layout.intro_page_first, null);
        layout.findViewById(R.id.intro_action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionListener is read when the button is tapped, so setActionListener may be
                // called after the page is built but must come before a tap.
                actionListener.onAction();
            }
        });

        bindDetails(layout);
        return layout;
    }

    public void setActionListener(PagerAdapterListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        // Because this returns 1, the pager never asks for positions 1 and 2.
        return 1;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View page = createPage(position);
        container.addView(page);

        return page;
    }

    public final void bindDetails(View layout) {
        if (claimInfo == null) {
            return;
        }

        TextView date = (TextView) layout.findViewById(R.id.intro_date);
        // The date shows the current time when the page is built, not a value from claimInfo.
        date.setText(DateFormatter.formatDate(System.currentTimeMillis()));

        bindAmount(layout);
        TextView type = (TextView) layout.findViewById(R.id.intro_type);
        // claimType comes from the refId argument of setClaimData.
        type.setText(claimType);
        TextView start = (TextView) layout.findViewById(R.id.intro_start);
        start.setText(claimInfo.startValue);

        TextView end = (TextView) layout.findViewById(R.id.intro_end);
        end.setText(claimInfo.endValue);
        TextView status = (TextView) layout.findViewById(R.id.intro_status);
        status.setText(claimInfo.statusValue);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the same view object that instantiateItem added keeps the container in step
        // with the pager.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // no fixed position: pages are rebuilt on every refresh
        return -2;
    }

    /**
     * All three text views here receive claimInfo.detailValue; callers must pass the null check in
     * bindDetails first.
     */
    public final void bindAmount(View layout) {
        TextView amount = (TextView) layout.findViewById(R.id.intro_amount);
        amount.setText(claimInfo.detailValue);

        TextView status = (TextView) layout.findViewById(R.id.intro_status_detail);
        status.setText(claimInfo.detailValue);

        TextView remark = (TextView) layout.findViewById(R.id.intro_remark);
        remark.setText(claimInfo.detailValue);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Comparing by identity works because instantiateItem returns the page view itself as its
        // key object.
        return view == o;
    }

    public void setClaimData(SelectedItem claimInfo, String refId) {
        this.claimType = refId;
        this.claimInfo = claimInfo;
    }

    public interface PagerAdapterListener {
        void onAction();
    }

}
