/*
 * Shows a leave summary list whose size depends on the selected leave type and a status filter,
 * and opens a detail or balance screen when a row is clicked. The count reads static state in
 * LeaveListFragment (selectedLeaveType, leaveSummaries, cancelRecords) and the status filter from
 * UserSession, so those must be filled before the list asks for its count. countLeavesByStatus
 * tallies the cancelRecords entries whose status code matches, and also whose leave type matches
 * when a single type is selected.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.LeaveSummaryList;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaveSummaryFragment extends Fragment {

    public UserSession prefs;

    /**
     * Kept public and empty because the framework recreates fragments through it.
     */
    public LeaveSummaryFragment() {
    }

    public static LeaveSummaryFragment newInstance() {
        LeaveSummaryFragment fragment = new LeaveSummaryFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before the adapter is set because getCount reads prefs each time the list asks
        // for its size.
        prefs = UserSession.getInstance(requireActivity());

        View rootView = inflater.inflate(
                R.layout.activity_leave_list, container, false);

        LeaveSummaryList listView = (LeaveSummaryList) rootView.findViewById(R.id.list);
        // Filter labels map to status codes: applied to PEN, cancelled to CAN, and availed to APP,
        // which also counts REJ. Any other filter shows every summary when all leaves are
        // selected, but at most one row for a single type.
        listView.setAdapter(new LeaveSummaryList.ItemCounter() {
            @Override
            public int getCount() {
                int sizeCanceledLeave = 0;
                try {
                    if (LeaveListFragment.selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))) {

                        if (prefs.getLeaveStatusFilter().equalsIgnoreCase("applied")) {
                            sizeCanceledLeave = countLeavesByStatus("PEN");
                        } else if (prefs.getLeaveStatusFilter().equalsIgnoreCase("cancelled")) {
                            sizeCanceledLeave = countLeavesByStatus("CAN");
                        } else if (prefs.getLeaveStatusFilter().equalsIgnoreCase("availed")) {
                            sizeCanceledLeave = countLeavesByStatus("APP");
                        } else {
                            sizeCanceledLeave = LeaveListFragment.leaveSummaries.size();
                        }
                    } else {
                        if (prefs.getLeaveStatusFilter().equalsIgnoreCase("applied")) {
                            sizeCanceledLeave = countLeavesByStatus("PEN");
                        } else if (prefs.getLeaveStatusFilter().equalsIgnoreCase("cancelled")) {
                            sizeCanceledLeave = countLeavesByStatus("CAN");
                        } else if (prefs.getLeaveStatusFilter().equalsIgnoreCase("availed")) {
                            sizeCanceledLeave = countLeavesByStatus("APP");
                        } else if (LeaveListFragment.leaveSummaries.size() > 0) {
                            // With one leave type chosen and no status filter, the list shows a
                            // single row if any summaries exist, and none otherwise.
                            sizeCanceledLeave = 1;
                        }

                    }
                } catch (Exception e) {

                    // Any exception, such as a record that lacks a status key, is printed, and the
                    // count stays 0.
                    e.printStackTrace();
                }
                return sizeCanceledLeave;
            }
        });

        listView.setOnItemClickListener(new LeaveSummaryList.ItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    int position, ArrayList<HashMap<String, String>> leaveList, String tag) {

                // The tag passed by the list decides where to go: leave_detail opens
                // LeaveDetailFragment2, and any other tag opens LeaveBalanceFragment. Both receive
                // the clicked list data and are placed into fragment_container.
                if (tag.equalsIgnoreCase("leave_detail")) {
                    ((BaseActivity) requireActivity()).replaceFragment(R.id.fragment_container, LeaveDetailFragment2.newInstance(leaveList));
                } else
                    ((BaseActivity) requireActivity()).replaceFragment(R.id.fragment_container, LeaveBalanceFragment.newInstance(leaveList));

            }
        });
        return rootView;
    }


    /**
     * Counts the cancelRecords whose _leaveStatusType equals the given code, ignoring case. APP
     * also counts REJ, and codes other than APP, CAN and PEN count nothing. Example: records
     * APP/Sick, REJ/Casual and CAN/Sick give 2 for APP with all leaves selected, but 1 with Sick
     * selected.
     */
    public int countLeavesByStatus(String at) {
        int cancelRecordsCount = 0;
        if (LeaveListFragment.selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))) {
            for (int i = 0; i < LeaveListFragment.cancelRecords.size(); i++) {
                String status = at;
                if (status.equalsIgnoreCase("APP")) {
                    // A record without _leaveStatusType throws NullPointerException here, and the
                    // catch in getCount turns that into 0.
                    if (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status) || LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("REJ")) {
                        cancelRecordsCount++;
                    }
                } else if (status.equalsIgnoreCase("CAN")) {
                    if (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status)) {
                        cancelRecordsCount++;
                    }

                } else if (status.equalsIgnoreCase("PEN")) {
                    if (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status)) {
                        cancelRecordsCount++;
                    }
                }
            }

        } else {

            for (int i = 0; i < LeaveListFragment.cancelRecords.size(); i++) {
                String status = at;
                if (status.equalsIgnoreCase("APP")) {


                    // Reads as (type matches and APP) or (type matches and REJ). The leave type is
                    // compared with leaveTypeDesc ignoring case, and a missing leaveTypeDesc
                    // simply fails the match.
                    if ((LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(i).get("leaveTypeDesc")))
                            && (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status)) ||
                            ((LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(i).get("leaveTypeDesc")))) && (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("REJ"))) {
                        cancelRecordsCount++;

                    }
                } else if (status.equalsIgnoreCase("CAN")) {
                    if ((LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(i).get("leaveTypeDesc"))) && (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status))) {

                        cancelRecordsCount++;
                    }
                } else if (status.equalsIgnoreCase("PEN")) {
                    if ((LeaveListFragment.selectedLeaveType.equalsIgnoreCase(LeaveListFragment.cancelRecords.get(i).get("leaveTypeDesc"))) && (LeaveListFragment.cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase(status))) {
                        cancelRecordsCount++;
                    }

                }

            }
        }

        return cancelRecordsCount;
    }

}
