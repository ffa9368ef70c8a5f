/*
 * Hosts three child fragments in one container and switches between them as tabs. onCreateView
 * binds the tab labels and creates a TabHelper with this fragment as its argument; onViewCreated
 * then adds the summary, chart and list fragments, each tagged with its class's canonical name.
 * showSummaryTab and showChartTab look those tags up to show one child and hide the other two. The
 * click listener moves the selected state between labels and notifies the TabHelper.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TabbedFragment extends BaseFragment implements TabActions {

    public View selectedTab;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public PulseListFragment listFragment;
    public ChartFragment chartFragment;
    public LocalizedPagerFragment summaryFragment;
    public TabHelper tabHelper;

    public static Fragment newInstance() {
        return new TabbedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied.
        View view = inflater.inflate(R.layout.fragment_old_notifications_tab, null);
        bindTabs(view);
        tabHelper = new TabHelper(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created; until a tab method runs, none of the three children
        // has been hidden.
        addTabFragments();

    }

    public final void addTabFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        // Each child gets its own transaction and is tagged with its class's canonical name, which
        // the show and hide methods rely on to find it.
        summaryFragment = LocalizedPagerFragment.newInstance();
        FragmentTransaction tabFragmentSummary = childFragmentManager.beginTransaction();
        tabFragmentSummary.add(R.id.tabContainer, summaryFragment, LocalizedPagerFragment.class.getCanonicalName());
        tabFragmentSummary.commit();

        chartFragment = ChartFragment.newInstance();
        FragmentTransaction tabFragmentChart = childFragmentManager.beginTransaction();
        tabFragmentChart.add(R.id.tabContainer, chartFragment, ChartFragment.class.getCanonicalName());
        tabFragmentChart.commit();

        listFragment = PulseListFragment.newInstance();
        FragmentTransaction tabFragmentList = childFragmentManager.beginTransaction();
        tabFragmentList.add(R.id.tabContainer, listFragment, PulseListFragment.class.getCanonicalName());
        tabFragmentList.commit();

    }

    public final void bindTabs(View view) {

        firstTab = (TextView) view.findViewById(R.id.txtFirstTabPulse);
        firstTab.setOnClickListener(tabClickListener);
        // The first tab starts selected and is stored in selectedTab, so the listener can clear it
        // on the next tap.
        firstTab.setSelected(true);
        selectedTab = firstTab;
        secondTab = (TextView) view.findViewById(R.id.txtSecondTabPulse);
        secondTab.setOnClickListener(tabClickListener);
        thirdTab = (TextView) view.findViewById(R.id.txtThirdTabPulse);
        thirdTab.setOnClickListener(tabClickListener);

    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.tab_pulse_screen_title);
    }

    @Override
    public void showSummaryTab() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Shows the child tagged as PulseListFragment and hides the chart and
        // LocalizedPagerFragment children; the lookups depend on addTabFragments having committed
        // all three.
        transaction.show(getChildFragmentManager().findFragmentByTag(PulseListFragment.class.getCanonicalName()));
        transaction.hide(getChildFragmentManager().findFragmentByTag(ChartFragment.class.getCanonicalName()));
        transaction.hide(getChildFragmentManager().findFragmentByTag(LocalizedPagerFragment.class.getCanonicalName()));
        transaction.commit();
    }

    @Override
    public void showChartTab() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Leaves only the chart child visible, using the same tag lookups.
        transaction.hide(getChildFragmentManager().findFragmentByTag(PulseListFragment.class.getCanonicalName()));
        transaction.show(getChildFragmentManager().findFragmentByTag(ChartFragment.class.getCanonicalName()));
        transaction.hide(getChildFragmentManager().findFragmentByTag(LocalizedPagerFragment.class.getCanonicalName()));
        transaction.commit();
    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            // A tap on the third tab matches no case, so selectedTab stays as it was and is
            // cleared and then reselected below.
            switch (view.getId()) {
                case R.id.txtFirstTabPulse:
                    selectedTab = firstTab;
                    tabHelper.onFirstTabSelected();
                    break;
                case R.id.txtSecondTabPulse:
                    selectedTab = secondTab;
                    tabHelper.onSecondTabSelected();
                    // The chart is refreshed on every switch to the second tab, after the helper
                    // has been notified.
                    chartFragment.refresh();
                    break;
            }

            selectedTab.setSelected(true);
        }
    };

}
