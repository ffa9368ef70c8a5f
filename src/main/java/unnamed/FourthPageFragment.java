/*
 * Lists the change-of-attendance requests waiting for the user as summary cards, and opens an
 * employee's attendance screen on a tap. As an ApprovalView it receives the loaded requests, turns
 * each one into a map of strings and stores the maps in the static SessionData. It then refreshes
 * the list, whose adapter counts SessionData's items, so the cards always follow what SessionData
 * holds.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.AttandanceSummaryList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Summary cards of the change of attendance requests awaiting the user; a card opens that
 * employee's attendance.
 */
public class FourthPageFragment extends BaseFragment implements ApprovalView {
    public AttandanceSummaryList list;

    public static FourthPageFragment newInstance() {
        return new FourthPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new AttandanceSummaryList(getActivity());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new AttandanceSummaryList.Adapter() {
            @Override
            public int getCount() {
                // Reads the shared static list on every call, so the count follows the last
                // onItemsLoaded.
                return SessionData.coaSummaryItems.size();
            }
        });
        list.setOnItemClickListener(new AttandanceSummaryList.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ArrayList<HashMap<String, String>> items) {
                ((BaseActivity) getActivity()).replaceFragment(R.id.content_frame, EmployeeAttendanceFragment.newInstance(items.get(0).get("empOid")));
            }
        });
        new ApprovalDialogHelper(this);
        return list;
    }

    @Override
    public int getRequestType() {
        return 2;
    }

    @Override
    public void onItemsLoaded(ArrayList<LeaveRequestModel> items) {
        ArrayList<HashMap<String, String>> cards = new ArrayList<>();
        for (LeaveRequestModel item : items) {
            HashMap<String, String> card = new HashMap<>();
            card.put("coaId", item.id);
            card.put("requestType", "COA");
            // empName is filled from the model's code field.
            card.put("empName", item.code);
            card.put("empOid", item.employeeId);
            card.put("dateFiled", item.dateFiled);
            card.put("startDate", item.startDate);
            card.put("startTime", item.startTime);
            card.put("endDate", item.endDate);
            card.put("endTime", item.endTime);
            card.put("status", item.status);
            card.put("statusDescription", item.status);
            card.put("refNo", item.refNo);
            cards.add(card);
        }
        // The shared list must be replaced before refresh, because the adapter reads its size from
        // SessionData.
        SessionData.coaSummaryItems = cards;
        // The section title is the literal prefix "COA " followed by the localised
        // change-of-attendance title.
        SessionData.currentSection = "COA " + getString(R.string.title_section_change_of_attandance);
        list.refresh();
        list.requestLayout();
    }
}
