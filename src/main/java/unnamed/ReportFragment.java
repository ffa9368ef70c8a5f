/*
 * Shows a pay report for one account. onCreateView binds the views and asks a ReportPresenter to
 * load the report, and the ReportView callbacks fill each control in turn. A choice in
 * monthSpinner sets selectedCategory, a choice in yearSpinner sets selectedYear, and a click on a
 * row built by renderAccounts sets selectedMonth. Each choice goes on to the presenter together
 * with the earlier ones. showSelectedItem fills the summary and a three-tab list, and the docs
 * menu action opens a DocumentFragment only when all three selections are set.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReportFragment extends BaseFragment implements ReportView {

    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;

    private Spinner monthSpinner;
    private Spinner yearSpinner;

    private RecyclerView itemList;
    private LinearLayout summaryLayout;

    private TextView summaryBase;
    private TextView summaryTotal;
    private TextView summaryTax;
    private TextView summaryNet;

    private View rootView;
    private View selectedItem;
    private View selectedTab;

    /**
     * These are the lists behind the two spinners' adapters. A spinner position indexes straight
     * into them.
     */
    private ArrayList<String> monthNames;
    private ArrayList<LabeledItem> categories;
    /**
     * These are the three current choices. The docs menu action needs every one of them to be
     * non-null.
     */
    private String selectedCategory;
    private String selectedYear;
    private String selectedMonth;
    private String title;
    private String accountId;

    private ReportPresenter presenter;
    private PaySlipAdapter adapter;

    @SuppressLint("ValidFragment")
    public ReportFragment(String title,String accountId) {
        // Values are kept both in fields and in the arguments Bundle, so they survive when the
        // system rebuilds the fragment through the no-argument constructor.
        this.title = title;
        this.accountId = accountId;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("accountId", accountId);
        setArguments(args);
    }

    public ReportFragment() {
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    private AdapterView.OnItemSelectedListener mCategorySelectedInstance = new AdapterView.OnItemSelectedListener() {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // position indexes monthNames, which showReport put behind monthSpinner's adapter.
            selectedCategory = monthNames.get(position);
            presenter.onCategorySelected(monthNames.get(position),accountId);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener mYearSelectedInstance = new AdapterView.OnItemSelectedListener() {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The presenter receives the item's key, not its displayed label, along with the
            // category chosen earlier.
            selectedYear = categories.get(position).key;
            presenter.onYearSelected(categories.get(position).key,selectedCategory,accountId);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private View.OnClickListener mTabClickInstance = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // selectedTab is set in bindViews, so the previous tab is always cleared first. If the
            // clicked view matches no case, the same tab is selected again.
            if(selectedTab != null)
                selectedTab.setSelected(false);

                switch (view.getId()){
                    case R.id.first_tab:
                        selectedTab = firstTab;
                        // adapter stays null until showSelectedItem creates it. A tab click before
                        // data arrives therefore only moves the highlight. Tabs map to indexes 0,
                        // 1 and 2.
                        if(adapter!= null)
                            adapter.selectTab(0);
                        break;
                    case R.id.second_tab:
                        selectedTab = secondTab;
                        if(adapter!= null)
                            adapter.selectTab(1);

                        break;
                    case R.id.third_tab:
                        selectedTab = thirdTab;
                        if(adapter!= null)
                            adapter.selectTab(2);
                        break;
                }
                selectedTab.setSelected(true);




        }
    };

    public static BaseFragment newInstance(String title,String accountId) {

        BaseFragment fragment = new ReportFragment(title,accountId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null title means the fragment was rebuilt through the no-argument constructor, so
        // title and accountId are read back from the arguments.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
            accountId = getArguments().getString("accountId");
        }

        rootView = inflater.inflate(R.layout.fragment_report, container, false);
        bindViews(rootView);

        // The presenter is created only after bindViews, so any callback it makes finds the
        // spinners and lists already bound.
        presenter = new ReportPresenter(this);
        presenter.loadReport(accountId);
        setHasOptionsMenu(true);
        return rootView;
    }

    private void bindViews(final View view){

        summaryLayout = view.findViewById(R.id.summary_layout);

        //spinners
        monthSpinner = view.findViewById(R.id.month_spinner);
        yearSpinner = view.findViewById(R.id.year_spinner);
        monthSpinner.setOnItemSelectedListener(mCategorySelectedInstance);
        yearSpinner.setOnItemSelectedListener(mYearSelectedInstance);

        //tabs
        firstTab = view.findViewById(R.id.first_tab);
        firstTab.setOnClickListener(mTabClickInstance);
        // The first tab starts highlighted, which matches the selectTab(0) call in
        // showSelectedItem.
        firstTab.setSelected(true);
        selectedTab = firstTab;
        secondTab = view.findViewById(R.id.second_tab);
        secondTab.setOnClickListener(mTabClickInstance);
        thirdTab = view.findViewById(R.id.third_tab);
        thirdTab.setOnClickListener(mTabClickInstance);


        //summaries
        summaryBase = view.findViewById(R.id.summary_base);
        summaryTotal = view.findViewById(R.id.summary_total);
        summaryTax = view.findViewById(R.id.summary_tax);
        summaryNet = view.findViewById(R.id.summary_net);

        //item list
        itemList = view.findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_report,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.action_docs){

            // The action opens the document only when category, year and month are all chosen.
            // Otherwise it shows a warning alert and stays on this screen.
            if(selectedYear!= null && selectedCategory!=null && selectedMonth!=null){
                BaseActivity baseActivity = (BaseActivity) getActivity();

                baseActivity.replaceFragment(R.id.content_view,
                        DocumentFragment.newPayslipInstance(selectedCategory,
                                        selectedYear,
                                        selectedMonth,
                                        accountId,
                                        title,0));

            }else {
                AppUtils.showAlert(requireContext(),
                        ResourceStrings.titleWarning);
            }
        }


        // Both branches end by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReport(Report report) {



            // monthNames is replaced by the report's values. Selecting position 0 makes the first
            // value the current choice.
            monthNames = report.values;

            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.spinner_item,
                    monthNames);

            monthSpinner.setAdapter(monthAdapter);

            monthSpinner.setSelection(0);


    }

    @Override
    public void renderAccounts(
            List<Entry> entries
    ) {

        // A null or empty list leaves the rows already on screen untouched.
        if(entries != null && entries.size() != 0){
            final LayoutInflater inflater =  getActivity().getLayoutInflater();

            LinearLayout accountsContainer = rootView.findViewById(R.id.month_container);
            // Old rows are removed first, so calling this again does not stack duplicates.
            accountsContainer.removeAllViews();
            for(final Entry entry: entries){

                final View itemView = inflater.inflate(R.layout.layout_month_item,accountsContainer,false);

                // When the loop ends this points at the last row. The click on the first row below
                // clears that row and selects the first one.
                selectedItem = itemView;

                ((TextView) itemView.findViewById(R.id.month_name)).setText(entry.name);

                accountsContainer.addView(itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Choosing a month always moves the tab highlight back to the first tab.
                        selectedTab.setSelected(false);
                        selectedTab = firstTab;
                        selectedTab.setSelected(true);
                        selectedMonth = entry.id;
                        // The month is sent together with the year and category chosen earlier,
                        // which may still be null.
                        presenter.onMonthSelected(selectedMonth,selectedYear,selectedCategory);

                        if(selectedItem != null){
                            selectedItem.setSelected(false);
                            selectedItem = null;
                        }
                        selectedItem = itemView;
                        selectedItem.setSelected(true);
                    }
                });
            }

            // The list is non-empty here, so child 0 exists. Clicking it selects the first month
            // and requests its data without a user tap.
            accountsContainer.getChildAt(0).performClick();

        }

    }

    @Override
    public void showCategories(List<LabeledItem> list) {

        // The list is replaced on every call, even for empty input, so the year spinner never
        // keeps stale items.
        categories = new ArrayList<>();
        if(list != null && list.size() != 0){

            for(LabeledItem item: list){
                String value = item.label;
                // One specific label is swapped for a shorter fixed text, matched without regard
                // to case. Every other label is kept as it is.
                if(value.equalsIgnoreCase("เดือนมีนาคม")){
                    value = "มีนาคม";
                }

                // New items are built, so the caller's list is not changed.
                categories.add(new LabeledItem(item.key,value));
            }

            ArrayAdapter<LabeledItem> yearAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.spinner_item,
                    categories);

            yearSpinner.setAdapter(yearAdapter);
            yearSpinner.setSelection(0);

        } else {
            // the spinner keeps no entries that the empty list no longer holds
            yearSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, categories));
        }

    }

    @Override
    public void showSelectedItem(SelectedItem item) {

        // Only the exact text "0.00" hides the summary, and the previous month's rows are cleared.
        if(item.totalEarnings.equalsIgnoreCase("0.00")){
            summaryLayout.setVisibility(View.GONE);
            itemList.setAdapter(null);
        }else {
            summaryLayout.setVisibility(View.VISIBLE);
            // The currency is prefixed with no separator: currency "$" and totalEarnings "1200.00"
            // give "$1200.00". Base, total, tax and net take totalEarnings, totalDeductions,
            // employerCPF and netPay in that order.
            summaryBase.setText(item.currency +item.totalEarnings);
            summaryTotal.setText(item.currency+item.totalDeductions);
            summaryTax.setText(item.currency +item.employerCPF);
            summaryNet.setText(item.currency+item.netPay);

            // A new adapter is made for each item, so later tab clicks act on the current month's
            // data.
            adapter = new PaySlipAdapter(getActivity(),item);
            itemList.setAdapter(adapter);

            adapter.selectTab(0);
        }


    }
}
