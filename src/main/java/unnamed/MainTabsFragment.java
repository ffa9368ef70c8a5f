/*
 * Hosts four attendance sub-pages as child fragments stacked in one container and switches between
 * them by hiding all but one. addFragments runs once the view exists and adds each page only if no
 * fragment with its class-name tag is present. The view callbacks then pick which page is visible,
 * and two of them also tell the shown page to reload. A tab strip tracks the selected tab and
 * forwards each click to the ScreenController. It turns the options menu on only for the second
 * tab, where a menu item opens the filter dialog.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

public class MainTabsFragment extends BaseFragment implements ScreenView, AttendanceView {
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView fourthTab;
    public View selectedTab;
    public MonthListFragment firstFragment;
    public SecondPageFragment secondFragment;
    public InfoFragment thirdFragment;
    public FourthPageFragment fourthFragment;
    /**
     * Created anew each time the filter dialog opens, and handed to that dialog.
     */
    public FilterListener sortListener;
    /**
     * Created in onCreateView with this fragment. Tab clicks drive it.
     */
    public ScreenController pageAdapter;

    public MainTabsFragment(String parameter) {
    }

    public MainTabsFragment() {
    }

    public static BaseFragment newInstance(String param) {
        return new MainTabsFragment(param);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.text_attendance);
    }

    /**
     * Each page is looked up by its canonical class name before it is created. A fragment that the
     * child manager restored after re-creation is therefore reused, not added twice. Every page
     * gets its own transaction, and all go into sub_fragment_container.
     */
    public final void addFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The second tab is made visible here, whatever its visibility in the layout.
        secondTab.setVisibility(View.VISIBLE);


        firstFragment = (MonthListFragment) fragmentManager.findFragmentByTag(MonthListFragment.class.getCanonicalName());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (firstFragment == null) {
            firstFragment = MonthListFragment.newInstance();
            fragmentTransaction.add(R.id.sub_fragment_container, firstFragment, MonthListFragment.class.getCanonicalName());
        }
        // commit only schedules the transaction. Lookups by tag in the other methods need these
        // transactions to have run first.
        fragmentTransaction.commit();

        thirdFragment = (InfoFragment) fragmentManager.findFragmentByTag(InfoFragment.class.getCanonicalName());
        fragmentTransaction = fragmentManager.beginTransaction();
        if (thirdFragment == null) {
            thirdFragment = InfoFragment.newInstance();
            fragmentTransaction.add(R.id.sub_fragment_container, thirdFragment, InfoFragment.class.getCanonicalName());
        }
        fragmentTransaction.commit();

        secondFragment = (SecondPageFragment) fragmentManager.findFragmentByTag(SecondPageFragment.class.getCanonicalName());
        fragmentTransaction = fragmentManager.beginTransaction();
        if (secondFragment == null) {
            secondFragment = SecondPageFragment.newInstance();
            fragmentTransaction.add(R.id.sub_fragment_container, secondFragment, SecondPageFragment.class.getCanonicalName());
        }
        fragmentTransaction.commit();

        fourthFragment = (FourthPageFragment) fragmentManager.findFragmentByTag(FourthPageFragment.class.getCanonicalName());
        fragmentTransaction = fragmentManager.beginTransaction();
        if (fourthFragment == null) {
            fourthFragment = FourthPageFragment.newInstance();
            fragmentTransaction.add(R.id.sub_fragment_container, fourthFragment, FourthPageFragment.class.getCanonicalName());
        }
        fragmentTransaction.commit();

    }

    /**
     * The context must be a BaseActivity, or the cast throws. The dialog goes into the activity's
     * content_frame, not this fragment's container.
     */
    public void showFilterDialog() {
        sortListener = new FilterListener(this);
        ((BaseActivity) requireContext()).showFragment(R.id.content_frame, FilterDialogFragment.newInstance(true, sortListener));
    }

    @Override
    public void refreshView() {
        // Shows the fourth page and hides the other three. The tags are looked up again on each
        // call, so all four must already resolve.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(SecondPageFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(MonthListFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(InfoFragment.class.getCanonicalName()));
        fragmentTransaction.show(getChildFragmentManager().findFragmentByTag(FourthPageFragment.class.getCanonicalName()));
        fragmentTransaction.commit();
    }

    @Override
    public void showProgress()
    {
        // Shows the month list page and hides the rest, then calls onPrevious on the cached first
        // page. That call runs at once, while the transaction is only scheduled.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(getChildFragmentManager().findFragmentByTag(MonthListFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(SecondPageFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(InfoFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(FourthPageFragment.class.getCanonicalName()));
        fragmentTransaction.commit();
        firstFragment.onPrevious();
    }

    @Override
    public void showCalendar(CalendarModel item) {
    }

    @Override
    public void selectDay(int chosenDay) {

    }

    @Override
    public void hideProgress() {
        // Shows the info page alone. Unlike showProgress and clearView, it triggers no reload.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(getChildFragmentManager().findFragmentByTag(InfoFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(MonthListFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(SecondPageFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(FourthPageFragment.class.getCanonicalName()));
        fragmentTransaction.commit();

    }

    @Override
    public void clearView() {
        // secondFragment is the field set in addFragments, so it refers to the fragment that the
        // tag lookup finds here.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(MonthListFragment.class.getCanonicalName()));
        fragmentTransaction.show(getChildFragmentManager().findFragmentByTag(SecondPageFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(InfoFragment.class.getCanonicalName()));
        fragmentTransaction.hide(getChildFragmentManager().findFragmentByTag(FourthPageFragment.class.getCanonicalName()));
        fragmentTransaction.commit();
        secondFragment.refresh();
    }

    @Override
    public void showError(String error) {
    }

    /**
     * Clears the old selection and maps the clicked id to a tab and a ScreenController call:
     * pause, resume, stop and start for the four tabs in order. It sets menu visibility, then
     * marks the new tab selected. An id outside the four leaves selectedTab unchanged, so the
     * previous tab is simply selected again.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        // Null only before bindTabs has run.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        switch (view.getId()) {
            case R.id.attendance_tab_summary:
                selectedTab = firstTab;
                pageAdapter.pause();
                setMenuVisibility(false);
                break;
            case R.id.attendance_tab_overtime:
                selectedTab = secondTab;
                pageAdapter.resume();
                // Only the second tab turns the options menu on. The other tabs turn it off
                // through setMenuVisibility(false).
                setHasOptionsMenu(true);
                setMenuVisibility(true);
                break;
            case R.id.attendance_tab_change:
                selectedTab = thirdTab;
                pageAdapter.stop();
                setMenuVisibility(false);
                break;
            case R.id.attendance_tab_info:
                selectedTab = fourthTab;
                pageAdapter.start();
                setMenuVisibility(false);
                break;
        }
        selectedTab.setSelected(true);
    }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // onCreate sets the flag, so any item chosen after creation opens the filter dialog. The
        // super call still runs and its result is returned.
        if (AndroidApplication.initialized) {
            showFilterDialog();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A static flag on the application class, so it stays true for any later reader.
        AndroidApplication.initialized = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu resource is inflated every time. Whether the fragment keeps reporting a menu
        // follows the selected tab: it is true only for secondTab.
        menuInflater.inflate(R.menu.menu_empty, menu);
        if (selectedTab != secondTab) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * The first tab starts selected. The other three only receive the shared click listener.
     */
    public final void bindTabs(View v) {
        firstTab = (TextView) v.findViewById(R.id.attendance_tab_summary);
        firstTab.setOnClickListener(tabClickListener);
        firstTab.setSelected(true);
        selectedTab = firstTab;
        secondTab = (TextView) v.findViewById(R.id.attendance_tab_overtime);
        secondTab.setOnClickListener(tabClickListener);
        thirdTab = (TextView) v.findViewById(R.id.attendance_tab_change);
        thirdTab.setOnClickListener(tabClickListener);
        fourthTab = (TextView) v.findViewById(R.id.attendance_tab_info);
        fourthTab.setOnClickListener(tabClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The layout must contain the four tab ids and
        // sub_fragment_container.
        View v = inflater.inflate(R.layout.fragment_attendance_tabs, null);
        UserSession.init(requireContext());
        bindTabs(v);
        // Created after bindTabs and before the view is returned, so it is set before any tab can
        // be clicked.
        pageAdapter = new ScreenController(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages are added here and not in onCreateView, so sub_fragment_container already belongs
        // to the returned view.
        addFragments();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
