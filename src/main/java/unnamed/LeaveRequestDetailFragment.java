/*
 * Shows the leave request selected in the host activity and lets the user approve or reject it.
 * onCreateView reads the mode argument and fetches the selected request; only when a request
 * exists does it bind views and create the presenter. setCallback then fills the texts from the
 * request and the given details, and works out an HH:mm duration between the start and end times.
 * Approve and reject each open a confirmation dialog, and its yes button passes the action title
 * and the request to the presenter.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LeaveRequestDetailFragment extends BaseFragment implements ConfigSource {

    /**
     * Mode 1 selects the pending screen and title; any other value selects the past one. The value
     * is restored from the arguments in onCreateView.
     */
    public int mode;
    public TextView typeText;
    public TextView nameText;
    public TextView reasonText;
    public TextView startDateText;
    public TextView startTimeText;
    public TextView endTimeText;
    public LinearLayout timeLayout;
    public LinearLayout durationLayout;
    public TextView durationText;
    public TextView remarksText;
    public EditText remarksInput;

    public LeaveRequestModel request;
    public ImageView approveButton;
    public ImageView rejectButton;
    public StatusDialogPresenter presenter;
    public UserSession balanceCalculator;
    public TextView balanceText;
    /**
     * startTime and endTime are HH:mm strings built in setCallback, and durationString stays empty
     * if the duration can't be computed.
     */
    public String startTime;
    public String endTime;
    public String durationString = "";

    /**
     * Both buttons share this listener, and the view id picks the title string. performAction
     * compares that same text again to choose the message, so the title acts as the action key.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.approveButton:
                    performAction(getResources().getString(R.string.title_approve_leave_request));
                    break;
                case R.id.rejectButton:
                    performAction(getResources().getString(R.string.title_reject_leave_request));
                    break;
            }
        }
    };

    public static Fragment newInstance(int mode) {
        LeaveRequestDetailFragment fragment = new LeaveRequestDetailFragment(mode);
        return fragment;
    }

    /**
     * Mode goes into the arguments bundle as well as the field, so the value survives when the
     * platform recreates the fragment through the empty constructor.
     */
    public LeaveRequestDetailFragment(int mode) {
        this.mode = mode;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        setArguments(args);
    }

    /**
     * The platform uses this constructor to recreate the fragment, and mode then comes only from
     * the arguments.
     */
    public LeaveRequestDetailFragment() {
    }

    @Override
    public String getTitle() {
        // This needs request, which is set by initDependencies during onCreateView.
        return request.id;
    }

    @Override
    public String getDescription() {
        return request.id;
    }

    public final void bindViews(View v) {
        typeText = (TextView) v.findViewById(R.id.typeText);
        nameText = (TextView) v.findViewById(R.id.nameText);
        TextView daysRequestedText = (TextView) v.findViewById(R.id.daysRequestedText);
        reasonText = (TextView) v.findViewById(R.id.reasonText);
        startDateText = (TextView) v.findViewById(R.id.startDateText);
        startTimeText = (TextView) v.findViewById(R.id.startTimeText);
        endTimeText = (TextView) v.findViewById(R.id.endTimeText);
        TextView allocatedText = (TextView) v.findViewById(R.id.allocatedText);
        durationText = (TextView) v.findViewById(R.id.durationText);
        remarksText = (TextView) v.findViewById(R.id.remarksText);

        timeLayout = (LinearLayout) v.findViewById(R.id.layout_time);
        durationLayout = (LinearLayout) v.findViewById(R.id.layout_duration);

        remarksInput = (EditText) v.findViewById(R.id.approverRemarkEditText);

        balanceText = (TextView) v.findViewById(R.id.balanceText);

        approveButton = (ImageView) v.findViewById(R.id.approveButton);
        approveButton.setOnClickListener(actionClickListener);
        rejectButton = (ImageView) v.findViewById(R.id.rejectButton);
        rejectButton.setOnClickListener(actionClickListener);

        // The first three characters of status set the buttons, so status needs at least three
        // characters. An approved request can only be rejected, a rejected one only approved, and
        // any other status allows both; a disabled button is dimmed to half alpha.
        if(request.status.substring(0,3).equalsIgnoreCase("APP")){
            rejectButton.setEnabled(true);
            rejectButton.setAlpha(Float.parseFloat("1.0"));
            approveButton.setEnabled(false);
            approveButton.setAlpha(Float.parseFloat("0.5"));
        } else if(request.status.substring(0,3).equalsIgnoreCase("REJ")){
            rejectButton.setEnabled(false);
            rejectButton.setAlpha(Float.parseFloat("0.5"));
            approveButton.setEnabled(true);
            approveButton.setAlpha(Float.parseFloat("1.0"));
        } else{
            approveButton.setEnabled(true);
            approveButton.setAlpha(Float.parseFloat("1.0"));
            rejectButton.setEnabled(true);
            rejectButton.setAlpha(Float.parseFloat("1.0"));
        }
    }

    public final void performAction(final String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);

        // The title picks the body text. A title that matches neither string leaves the dialog
        // with no message.
        if (message.equalsIgnoreCase(getResources().getString(R.string.title_approve_leave_request))) {
            builder.setMessage(getResources().getString(R.string.message_approve_request));
        } else if (message.equalsIgnoreCase(getResources().getString(R.string.title_reject_leave_request))) {
            builder.setMessage(R.string.message_reject_request);
        }

        // With cancel turned off, the dialog closes only through yes or no.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.action_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The presenter learns which action was chosen only from this title text.
                presenter.submitRequest(message, request);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.action_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void setMode(int mode) {
        // Nothing is stored here; mode only picks which list screen NavigationHelper opens.
        if (mode == 1) {
            new NavigationHelper(requireActivity())
                    .showFragmentForType("GBO4_1", getString(R.string.navi_module_leave_pending), "");
        } else {
            new NavigationHelper(requireActivity())
                    .showFragmentForType("GBO4_2", getString(R.string.navi_module_leave_past), "");
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public String getScreenTitle() {
        if (mode == 1) {
            return getString(R.string.title_leave_application_processing);
        } else {
            return getString(R.string.title_leave_applications_past);
        }
    }

    public final void initDependencies() {
        // The host must be a BaseActivity whose selected item is a LeaveRequestModel.
        request = (LeaveRequestModel) ((BaseActivity) requireActivity()).getSelectedItem();
        balanceCalculator = new UserSession(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_leave_detail, null);
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
        }

        initDependencies();
        // Without a selected request the bare layout is returned, and the views, listeners and
        // presenter stay null.
        if (request == null) {
            return view;
        }
        bindViews(view);

        presenter = new StatusDialogPresenter(this);

        return view;
    }

    @Override
    public void setCallback(RequestDetails details) {
        typeText.setText(request.type);
        // An empty code falls back to showing the request id.
        if(request.code.equalsIgnoreCase("")){
            nameText.setText(request.id);
        } else{
            nameText.setText(request.code);
        }

        reasonText.setText(request.reason);

        remarksInput.setText(details.comment);

        balanceText.setText(balanceCalculator.getBalance());

        try {
            // Times arrive as digits and are split after two characters, so "0930" becomes
            // "09:30".
            startTime = request.startTime.substring(0,2) + ":"+ request.startTime.substring(2,request.startTime.length());
            endTime = request.endTime.substring(0,2)+":"+request.endTime.substring(2,request.endTime.length());

            // If a date fails to parse, only the later date texts stay unset, because startTime
            // and endTime are already assigned.
            startDateText.setText(DateFormatter.format(request.dateFiled));
            startTimeText.setText(DateFormatter.format(request.startDate) + " " +startTime);
            endTimeText.setText(DateFormatter.format(request.endDate) + " " +endTime);

        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }

        // Any failure here, including a null time, leaves durationString as it was.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date date1 = simpleDateFormat.parse(startTime);
            Date date2 = simpleDateFormat.parse(endTime);
            long difference = date2.getTime() - date1.getTime();
            // Minutes and hours are taken mod 60 and mod 24: 09:30 to 17:45 gives 08:15, and an
            // end before the start counts past midnight: 22:00 to 06:00 gives 08:00.
            if (difference < 0) difference += 24 * 60 * 60 * 1000;
            long diffMinutes = difference / (60 * 1000) % 60;
            long diffHours = difference / (60 * 60 * 1000) % 24;

            durationString = String.format("%02d",diffHours)+":"+String.format("%02d",diffMinutes);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Mode 1 shows the time and duration rows with the approved hours and remarks from
        // details. Other modes show only the computed duration: 08:00 to 17:30 shows "09:30".
        if (mode == 1) {
            timeLayout.setVisibility(View.VISIBLE);
            durationLayout.setVisibility(View.VISIBLE);

            durationText.setText(details.approvedOTHours);
            remarksText.setText(details.remarks);
        } else {
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(durationString);
        }
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
