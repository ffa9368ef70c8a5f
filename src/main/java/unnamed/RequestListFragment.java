/*
 * Lists requests of one type and lets the user narrow them by status or by code, then approve,
 * reject or batch-approve them. Loaded items arrive through onItemsLoaded and are kept whole in
 * allItems. The status spinner and the search box each rebuild the adapter's list from allItems,
 * and selectedStatus carries the spinner's choice into every status filter. Row actions read items
 * by position from the adapter's current list, not from allItems, and confirmations go through
 * submitAction to ApprovalDialogHelper.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.ArrayList;

public class RequestListFragment extends BaseFragment
implements ApprovalView, ApprovalAdapter.ActionListener
{
    public String title;
    public int requestType;

    public TextView emptyText;

    public RecyclerView recyclerView;
    public ApprovalAdapter adapter;

    public ApprovalDialogHelper helper;

    public SearchView searchView;

    public EditText searchEditText;

    public Spinner statusSpinner;

    public CheckBox selectAllCheckBox;

    public ArrayList<String> statusLabels;

    public ArrayList<String> statusValues;

    public ArrayList<LeaveRequestModel> allItems;

    public String selectedStatus;

    /**
     * Title and type are also stored in the arguments so onCreateView can restore them when the
     * framework recreates the fragment through the no-argument constructor.
     */
    public RequestListFragment(String title, int requestType)
    {
        this.title = title;
        this.requestType = requestType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("requestType", requestType);
        setArguments(args);
    }

    /**
     * Needed by the framework to recreate the fragment; the fields are then filled from the
     * arguments in onCreateView.
     */
    public RequestListFragment()
    {
    }

    public static RequestListFragment newInstance(String title, int requestType)
    {
        return new RequestListFragment(title, requestType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Arguments override the constructor fields; with none, the fields keep their constructor
        // values or defaults.
        if (getArguments() != null)
        {
            title = getArguments().getString("title");
            requestType = getArguments().getInt("requestType");
        }
        View view = inflater.inflate(R.layout.row_approvals, null);

        bindViews(view);

        // Built after the views are bound, and before any confirmation can call submitAction on
        // it.
        helper = new ApprovalDialogHelper(this);

        return view;
    }

    public final void bindViews(View view)
    {
        emptyText = (TextView)view.findViewById(R.id.empty_text);
        emptyText.setVisibility(View.GONE);

        selectAllCheckBox = (CheckBox)view.findViewById(R.id.select_check);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

        searchView = (SearchView)view.findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(searchQueryListener);

        searchEditText = (EditText)searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.colorDarkGray));
        searchEditText.setTextColor(getResources().getColor(R.color.colorOrange));

        statusSpinner = (Spinner)view.findViewById(R.id.status_spinner);

        // Labels and values are parallel lists: spinner position i shows statusLabels[i] and
        // selects statusValues[i]. filterByStatus compares only the first three letters of these
        // values, so each must have at least three.
        statusLabels = new ArrayList<String>();
        statusLabels.add(getString(R.string.request_status_all));
        statusLabels.add(getString(R.string.request_status_pending));
        statusLabels.add(getString(R.string.request_status_approved));
        statusLabels.add(getString(R.string.request_status_rejected));

        statusValues = new ArrayList<String>();
        statusValues.add("All");
        statusValues.add("Pending");
        statusValues.add("Approved");
        statusValues.add("Rejected");

        //region Spinner - STATUS
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(
            getActivity(),
            R.layout.custom_spinner,
            statusLabels
        );

        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(statusSelectedListener);
        //endregion

        recyclerView = (RecyclerView) view.findViewById(R.id.main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApprovalAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // On the keyboard's search action the keyboard is hidden; false is returned so this
        // listener does not mark the action as consumed.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * A refresh clears the search and moves the spinner back to its first entry before storing the
     * new list; the adapter then gets the part of it that matches selectedStatus.
     */
    @Override
    public void onItemsLoaded(ArrayList<LeaveRequestModel> items)
    {
        resetSearch();
        statusSpinner.setSelection(0); //Refresh: Set first index

        allItems = items;
        adapter.setItems(filterByStatus(items, selectedStatus), selectedStatus);
    }

    @Override
    public void onApprove(int position)
    {
        searchView.clearFocus();

        // Position indexes the adapter's current, possibly filtered list, so it can differ from
        // the item's place in allItems.
        LeaveRequestModel item = adapter.getItems().get(position);

        ((BaseActivity) requireActivity()).replaceFragment(
            R.id.container_fragment,
            LeaveRequestDetailFragment.newInstance(requestType)
        );

        ((BaseActivity) requireActivity()).setSelectedRequest(item);
    }

    @Override
    public void onView(int position)
    {
        String message = getResources().getString(R.string.alert_message_request_info);
        // The info message selects the info body in showConfirmation and is passed back to
        // submitAction with type "A".
        showConfirmation(message, position, "A");
    }

    @Override
    public void onReject(int position)
    {
        String message = getResources().getString(R.string.alert_message_request_reject);
        showConfirmation(message, position, "R");
    }

    public final void submitAction(String message, int position, String type)
    {
        // The message string chooses the path: only the batch title from showConfirmDialog takes
        // the batch branch, and that branch reads neither position nor type.
        String batchTag = getResources().getString(R.string.alert_message_request_batch);

        ArrayList<LeaveRequestModel> items = adapter.getItems();

        if (message.equalsIgnoreCase(batchTag)) {
            // Batch submits the pending items that are shown.
            helper.submitBatch(getResources().getString(R.string.alert_message_request_info), filterByStatus(items, selectedStatus));
        } else {
            // Single submit: the item is read by position from the adapter's current list, with
            // the type chosen by the row action.
            helper.submitSingle(message, items.get(position), type);
        }
    }

    public final void showConfirmation(final String message, final int position, final String type)
    {
        searchView.clearFocus();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);

        // The body text is picked by comparing the title with the info and reject strings; any
        // other title gets no body.
        if (message.equalsIgnoreCase(getResources().getString(R.string.alert_message_request_info))) {
            builder.setMessage(getResources().getString(R.string.summary_info));
        } else if (message.equalsIgnoreCase(getResources().getString(R.string.alert_message_request_reject))) {
            builder.setMessage(R.string.summary_reject);
        }

        builder.setCancelable(false);

        //region Listeners
        builder.setPositiveButton(getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Submits before dismissing; message, position and type are the final
                    // parameters captured from this call.
                    submitAction(message, position, type);
                    dialogInterface.dismiss();
                }
            }
        );

        builder.setNegativeButton(getString(R.string.text_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }
        );
        //endregion

        builder.show();
    }

    public final void showConfirmDialog()
    {
        searchView.clearFocus();

        final String message = getString(R.string.alert_message_request_batch);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);
        builder.setMessage(getResources().getString(R.string.summary_approve));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The batch branch of submitAction reads neither position nor type, so 0
                        // and an empty type are passed.
                        submitAction(message, 0, "");
                        // Unchecking fires selectAllListener with false, which does nothing, so
                        // the dialog isn't reopened.
                        selectAllCheckBox.setChecked(false);
                    }
                }
        );

        builder.setNegativeButton(getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The box is unchecked on both answers so it can be checked again to start
                        // another batch.
                        selectAllCheckBox.setChecked(false);
                    }
                }
        );

        builder.show();
    }

    public CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean chkValue)
        {
            // Only a check starts anything. The test uses allItems, not the filtered list; with no
            // loaded items a message is shown and the box is unchecked again, which comes back
            // here with false.
            if (chkValue) {
                if (allItems != null && allItems.size() > 0) {
                    showConfirmDialog();
                } else {
                    AppUtils.showMessage(requireContext(), getResources().getString(R.string.text_no_list_items));
                    selectAllCheckBox.setChecked(false);
                }
            }
        }
    };

    public AdapterView.OnItemSelectedListener statusSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int i, long l)
        {
            // Any status change clears the search text and hides the empty-result message, so the
            // new list is filtered by status alone.
            searchEditText.setText("");
            searchEditText.setHint(requireContext().getString(R.string.hint_search_request));
            emptyText.setVisibility(View.GONE);
            searchView.clearFocus();

            selectedStatus = statusValues.get(i);

            // The select-all box is visible only while Pending is chosen; every other value hides
            // it.
            if (statusValues.get(i).equalsIgnoreCase("All")) {
                selectAllCheckBox.setVisibility(View.GONE);
            } else if (statusValues.get(i).equalsIgnoreCase("Pending")) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else if (statusValues.get(i).equalsIgnoreCase("Approved")) {
                selectAllCheckBox.setVisibility(View.GONE);
            } else if (statusValues.get(i).equalsIgnoreCase("Rejected")) {
                selectAllCheckBox.setVisibility(View.GONE);
            }

            // Before the first load allItems is null and the adapter is left as is; onItemsLoaded
            // later filters with the stored selectedStatus.
            if (allItems != null && allItems.size() > 0) {
                adapter.setItems(filterByStatus(allItems, selectedStatus), selectedStatus);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };

    public SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener()
    {
        @Override
        public boolean onQueryTextSubmit(String s)
        {
            // An empty submit restores the status-filtered list.
            if (s == null || s.length() == 0) {
                if (allItems != null) {
                    emptyText.setVisibility(View.GONE);
                    adapter.setItems(filterByStatus(allItems, selectedStatus), selectedStatus);
                }
            } else {
                if (allItems == null) {
                    if (allItems != null) {
                        emptyText.setVisibility(View.GONE);
                        adapter.setItems(filterByStatus(allItems, selectedStatus), selectedStatus);
                    }
                } else {
                    // Search runs over allItems, not the status-filtered list, and keeps items
                    // whose code starts with the query, ignoring case. For example "ab" keeps
                    // codes "AB12" and "abc" but not "XAB".
                    ArrayList<LeaveRequestModel> filteredList = new ArrayList<LeaveRequestModel>();

                    for (LeaveRequestModel el : allItems) {
                        if (el.code.toUpperCase().startsWith(s.toUpperCase())) {
                            filteredList.add(el);
                        }
                    }

                    // The empty-result message quotes the query between the two string resources,
                    // and the adapter still gets the empty list so old rows disappear.
                    if (filteredList.size() > 0) {
                        emptyText.setVisibility(View.GONE);
                        adapter.setItems(filteredList, selectedStatus);
                    } else if (s.equalsIgnoreCase("")) {
                        emptyText.setVisibility(View.GONE);
                        adapter.setItems(filteredList, selectedStatus);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(
                            getString(R.string.pre_text_search_nList) + "\"" + s + "\"." + getString(R.string.post_text_search_nList)
                        );
                        adapter.setItems(filteredList, selectedStatus);
                    }
                }
            }

            return true;
        }

        @Override
        public boolean onQueryTextChange(String s)
        {
            // Returning false and doing nothing means typing alone never filters; only a submit
            // does.
            return false;
        }
    };

    /**
     * Keeps items whose status shares its first three letters with the given status, ignoring
     * case, and keeps all of them when status is "All"; items with an empty status are dropped
     * even then. For example "APPROVED" matches "Approved", and "Pen" matches "Pending". Non-empty
     * strings shorter than three characters make substring throw.
     */
    public final ArrayList<LeaveRequestModel> filterByStatus(ArrayList<LeaveRequestModel> items, String status)
    {
        ArrayList<LeaveRequestModel> newItems = new ArrayList<LeaveRequestModel>();

        for (LeaveRequestModel el: items) {
            if (!el.status.isEmpty()) {
                if (el.status.substring(0, 3).equalsIgnoreCase(status.substring(0, 3))) {
                    newItems.add(el);
                } else {
                    if (status.equalsIgnoreCase("All")) {
                        newItems.add(el);
                    }
                }
            }
        }

        return newItems;
    }

    @Override
    public int getRequestType() { return requestType; }

    @Override
    public String getScreenTitle() { return title; }

    @Override
    public boolean allowsBack() { return true; }

    public final void resetSearch()
    {
        ((BaseActivity) getActivity()).hideKeyboard();
        // Clears the query without submitting it, so the query listener is not run.
        searchView.setQuery("", false);
        searchView.clearFocus();
    }
}
