/*
 * Pay-slip screen. onCreateView inflates the layout, wires a spinner and three tabs, and starts
 * the controller's first load. Overridden callbacks receive the data. showItems builds clickable
 * period links and clicks the first one; each link click stores month and year and requests that
 * pair. handleBatch fills three amount views and a PaySlipAdapter, which the tabs switch between
 * indexes 0–2. handleEvent fills the spinner, whose selection sends the chosen string to
 * startRequest. The download action enqueues a PDF for the stored month and year through
 * DownloadManager, after connectivity and storage-permission checks.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PaySlipFragment extends BaseFragment implements DataListener {

    /**
     * The tabs map to adapter tab indexes 0, 1 and 2 in order.
     */
    public TextView tabOne, tabTwo, tabThree;

    public Spinner spinner;
     public UserSession session;

    @Override
    public boolean allowsBack() {
        return true;
    }

    public View rootView;
    public PaySlipAdapter adapter;
    public RecyclerView recyclerView;
    public TextView amountOneView, amountTwoView, amountThreeView;
    /**
     * The highlighted tab; initViews starts it at tabOne, and every change deselects the old one
     * first so exactly one tab is highlighted.
     */
    public View selectedView;
    /**
     * The highlighted period link. After the showItems loop it briefly points at the last link,
     * until the automatic first click replaces it.
     */
    public View lastItemView;
    public MenuItem menuItem;
    public DialogRequestController presenter;
    /**
     * Set by handleEvent; spinner positions index directly into it.
     */
    public ArrayList<String> optionList;

    /**
     * Both are null until a link is clicked, and the download action requires both to be non-null.
     */
    public String month, year;

    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String entry = optionList.get(position);
            presenter.startRequest(entry);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * The name argument is ignored, so both constructors yield the same state.
     */
    public PaySlipFragment(String name) {
    }

    public PaySlipFragment() {
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.tab_pay_slip_name);
    }

    public void startDownload() {
        // When offline, only a toast is shown and nothing is downloaded.
        if (AppUtils.isOnline(getActivity())) {

            // Runtime permissions exist only from API 23. If either storage permission is missing,
            // all three are requested and this download is abandoned; 4096 is the request code.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    this.requestStoragePermissions(4096);
                    return;
                }
            }

            downloadPdf(month, year);

        } else {
            Context context = getActivity();
            AppUtils.showToast(context, context.getResources().getString(R.string.toast_internet_not_available));
        }
    }

    public static BaseFragment newInstance(String name) {
        return new PaySlipFragment(name);
    }

    /**
     * CAMERA is requested together with the two storage permissions under the same request code.
     */
    public void requestStoragePermissions(int code) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, code);
    }

    /**
     * A null or empty list leaves the existing links untouched. Otherwise all links are replaced
     * and the first one is clicked. For example, items [A, B] give two links; A is clicked, so
     * month becomes A.key, year becomes A.tag and a pair request is sent.
     */
    @Override
    public void showItems(List<LabeledItem> items) {
        if (items != null) {
            if (items.size() == 0) {
                return;
            }
            LayoutInflater inflater = getActivity().getLayoutInflater();
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.tab_pay_links);
            linearLayout.removeAllViews();
            for (final LabeledItem item : items) {
                final View view = inflater.inflate(R.layout.component_tab_link, linearLayout, false);
                lastItemView = view;
                ((TextView) view.findViewById(R.id.tab_link_text)).setText(item.label);
                linearLayout.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A link click always resets the highlight to tabOne; the adapter built
                        // for the new batch in handleBatch also starts at tab 0.
                        selectedView.setSelected(false);
                        selectedView = tabOne;
                        selectedView.setSelected(true);
                        year = item.tag;
                        month = item.key;
                        presenter.startPairRequest(month, year);

                        // Clears the previous link's highlight before marking the clicked one.
                        if (lastItemView != null) {
                            lastItemView.setSelected(false);
                            lastItemView = null;
                        }
                        lastItemView = view;
                        lastItemView.setSelected(true);
                    }
                });
            }
            // Safe to index child 0 because the empty-list case returned earlier.
            linearLayout.getChildAt(0).performClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_leave_summary, null);
        initViews(rootView);
        presenter = new DialogRequestController(this);
        // session is assigned after the first load starts; only downloadPdf reads it.
        presenter.refreshAndShow();
        setHasOptionsMenu(true);
        session = UserSession.getInstance(getHostContext());
        return rootView;
    }

    public final void initViews(View view) {
        spinner = (Spinner) view.findViewById(R.id.pay_slip_spinner);
        spinner.setOnItemSelectedListener(spinnerListener);
        tabOne = (TextView) view.findViewById(R.id.tab_one);
        tabOne.setOnClickListener(tabClickListener);
        // tabOne starts selected and becomes selectedView, so the first tab click has something to
        // deselect.
        tabOne.setSelected(true);
        selectedView = tabOne;
        tabTwo = (TextView) view.findViewById(R.id.tab_two);
        tabTwo.setOnClickListener(tabClickListener);
        tabThree = (TextView) view.findViewById(R.id.tab_three);
        tabThree.setOnClickListener(tabClickListener);
        amountOneView = (TextView) view.findViewById(R.id.tv_amount_one);
        amountTwoView = (TextView) view.findViewById(R.id.tv_amount_two);
        amountThreeView = (TextView) view.findViewById(R.id.tv_amount_three);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * adapter is null until the first handleBatch, so early tab clicks change only the highlight.
     * An unmatched id re-highlights the previous tab.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }

            switch (v.getId()) {
                case R.id.tab_one:
                    selectedView = tabOne;
                    if (adapter != null) {
                        adapter.selectTab(0);
                    }
                    break;
                case R.id.tab_two:
                    selectedView = tabTwo;
                    if (adapter != null) {
                        adapter.selectTab(1);
                    }
                    break;
                case R.id.tab_three:
                    selectedView = tabThree;
                    if (adapter != null) {
                        adapter.selectTab(2);
                    }
                    break;
            }
            selectedView.setSelected(true);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds a single download action that is always shown in the bar.
        menuItem = menu.add(getString(R.string.download));
        menuItem.setIcon(R.drawable.ic_download_24);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item reaches this check. Without both month and year, a warning toast is shown
        // instead of downloading.
        if (month != null && year != null) {
            startDownload();
        } else {
            AppUtils.showToast(getHostContext(), ResourceStrings.titleWarning);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleEvent(EventItem result) {
        // Each event replaces the option list and rebuilds the spinner adapter, resetting the
        // selection to the first entry.
        optionList = result.entries;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.single_spinner_item, optionList);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
    }

    @Override
    public void handleBatch(ReportData result) {
        // Each amount view shows result.link joined to a different field.
        amountOneView.setText(result.link + result.imageUrl);
        amountTwoView.setText(result.link + result.title);
        amountThreeView.setText(result.link + result.description);
        // A new adapter replaces the old one and starts on tab 0; handleBatch itself leaves
        // selectedView unchanged.
        adapter = new PaySlipAdapter(getActivity(), result);
        recyclerView.setAdapter(adapter);
        adapter.selectTab(0);

    }

    /**
     * Sends session credentials, month and year as headers, not in the URL. The download is
     * allowed over Wi-Fi or mobile but not roaming, shows a notification on completion, and is
     * saved to public Downloads as payslip_<month>_<year>.pdf.
     */
    public void downloadPdf(String month, String year) {

        DownloadManager dm = (DownloadManager) getHostContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://ess.payroll.example/ESSMOB/REST/PaySlipPdf/generatePS?"));
        request.addRequestHeader("userId", session.getUserId())
                .addRequestHeader("monthNo", month)
                .addRequestHeader("year", year)
                .addRequestHeader("companyCode", session.getCompanyId())
                .addRequestHeader("pin", session.getPin())
                .addRequestHeader("token", session.getToken())
                .addRequestHeader("Content-Type", "application/json")
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("payslip_" + month + "_" + year + ".pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "payslip_" + month + "_" + year + ".pdf")
                .setMimeType("application/pdf")
                .setDescription(getHostContext().getString(R.string.download_note));
        // The system service performs the transfer; the returned id is not kept, so this fragment
        // does not track completion.
        dm.enqueue(request);
    }
}
