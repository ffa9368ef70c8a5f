/*
 * Leave-application screen: it loads the employee's leave types and approving officers from a REST
 * backend with Volley, lets the user pick a type, dates or shift times, a relationship and an
 * image attachment, and posts the application. Control runs onCreateView, then fetchLeaveTypes,
 * whose response calls fetchApprovingOfficers and installs LeaveTypeAdapter; binding the first
 * item selects it and calls fetchLeaveTypeParameters. Each date or time pick calls calculateDays,
 * which writes the server's duration into durationText. The done menu item runs validateAndSubmit,
 * which checks mandatoryFields and form texts before submitLeave builds the request.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.DatePickerFragment;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is shared through public fields set by bindViews and the network callbacks, so any method
 * that touches a view assumes onCreateView has run; the callbacks call requireContext, which
 * throws if a response arrives after the fragment is detached.
 */
public class ApplyLeaveFragment extends BaseFragment {

	public View rootView;
	/**
	 * One dialog built in createLoadingDialog and shown by fetchLeaveTypes,
	 * fetchApprovingOfficers, fetchLeaveTypeParameters and submitLeave; when requests overlap, the
	 * first handler to dismiss it hides it for all of them.
	 */
	public Dialog loadingDialog;
	/**
	 * Set in onCreateOptionsMenu; onOptionsItemSelected compares by identity with this item to
	 * recognise the done action.
	 */
	public MenuItem editMenuItem;

	public LeaveTypeAdapter leaveTypeAdapter;

	/**
	 * The title view currently highlighted in the leave-type list; reassigned on each selection so
	 * the previous highlight can be cleared.
	 */
	public View selectedLeaveTypeView;

	public TextView selectedLeaveTypeText;
	public TextView approvingOfficer1Text;
	public TextView approvingOfficer2Text;
	public TextView approvingOfficer3Text;
	public LinearLayout formLayout;

	public TextView startDateText;
	public TextView endDateText;
	public TextView eventDateText;
	public TextView eventDateLabel;
	public TextView durationText;
	public TextView startTimeText;
	public TextView endTimeText;
	public TextView shiftTimeText;
	public TextView durationTypeText;
	public TextView dependentTypeText;
	public TextView cameraButton;
	public TextView galleryButton;
	public TextView closeButton;

	public RelativeLayout detailsLayout;
	public RelativeLayout dependentLayout;
	public RelativeLayout eventDateLayout;
	public RelativeLayout attachmentLayout;
	public LinearLayout optionsPanel;

	public EditText remarksEdit;
	public EditText contactAddressEdit;
	public EditText contactNumberEdit;
	public EditText contactPersonEdit;

	public TextView remarksLabel;
	public TextView contactAddressLabel;
	public TextView contactNumberLabel;
	public TextView contactPersonLabel;

	public ImageView attachmentImage;

	public RecyclerView leaveTypeList;

	/**
	 * Set by the duration-type dialog: "1" for the two-shift and first-shift choices, "2" for the
	 * second shift; the reset dialog clears it and submitLeave sends it as shiftGroupNum.
	 */
	public String shiftGroupNum = "";
	/**
	 * Read by isTimeWithinShift as two HHmm groups at characters 0–3 and 5–8 and sent by
	 * calculateDays; resetFormFields sets it to empty, which makes every time pick fail the shift
	 * check.
	 */
	public String shiftTime;
	/**
	 * Id of the selected leave type, copied from its leaveTypes entry and sent with the
	 * parameters, day-calculation and submit requests.
	 */
	public String leaveTypeOid;
	/**
	 * English description of the selected type; compared case-insensitively with fixed names to
	 * show the event-date and relationship rows and to choose which event-date key submitLeave
	 * fills.
	 */
	public String leaveTypeDescEng;
	/**
	 * The selected type's leaveGroup, set in applyLeaveTypeSelection; passed to the date pickers
	 * and compared with the medical group names in validateAndSubmit.
	 */
	public String leaveTypeKey;
	/**
	 * First non-empty officer id from the approvingOfficers response, sent as
	 * empToWhomLeaveIsApplied.
	 */
	public String approvingOfficerOid;
	/**
	 * File-system path resolved from the attachment's content URI; attachmentFileName is its last
	 * path segment, and an empty name makes submitLeave send no file.
	 */
	public String attachmentPath;
	public String attachmentFileName = "";

	/**
	 * One map per leave type with keys leaveTypeOid, leaveTypeDesc, leaveTypeDescEng and
	 * leaveGroup; the same list object is handed to LeaveTypeAdapter, and responses only append to
	 * it.
	 */
	public ArrayList<HashMap<String, String>> leaveTypes = new ArrayList<HashMap<String, String>>();

	/**
	 * Empty, "0", "1" or "2". Any value other than the three digits makes calculateDays and
	 * submitLeave send the start and end times as an hourly shift; the three digits send empty
	 * shift fields.
	 */
	public String durationType = "";
	public UserSession userSession;
	/**
	 * Indexed by the position picked from R.array.dialog_spinner, so both must keep the same
	 * order: two shifts, first shift, second shift.
	 */
	public ArrayList<String> durationTypeOptions = new ArrayList<String>();
	/**
	 * Indexed by the position picked from R.array.dialog_spinner2; entry 0 is the
	 * select-relationship prompt, so picking it writes the prompt back into dependentTypeText.
	 */
	public ArrayList<String> reasonOptions = new ArrayList<String>();

	public final String title;
	public Bitmap attachmentBitmap = null;
	/**
	 * While "Yes", every bind of adapter position 0 auto-selects that type and fetches its
	 * parameters; any tap selection sets it to "No" so later binds leave the user's choice alone.
	 */
	public String defaultSelection = "Yes";
	/**
	 * Content URI of the file the camera writes to; kept between openCamera and loadCapturedImage.
	 */
	public Uri captureUri;

	/**
	 * Raw isMandatoryFileAttach flag; stays null until a parameters response has been parsed that
	 * far.
	 */
	public String mandatoryAttach = null;

	/**
	 * Flags from leaveTypeParameters under keys remarks, contactnumber, contactaddress,
	 * contactperson, isMandatoryFileAttach and, when sent, isMandatoryFileAttDays. Empty until the
	 * first response, so get returns null for every key before then.
	 */
	public HashMap<String, String> mandatoryFields = new HashMap();

	/**
	 * Accepts a start time only when it lies strictly inside the shift, zero-padding each part:
	 * hour 9 and minute 5 become "09:05". Outside the shift the text returns to "00:00", which the
	 * end-time click handler treats as no start time.
	 */
	public TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			if(isTimeWithinShift(hourOfDay, minute)) {
				String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
				String min = minute < 10 ? "0" + minute : "" + minute;
				startTimeText.setText(hour + ":" + min);
			}
			else {
				startTimeText.setText("00:00");
				AppUtils.showMessage(requireContext(), requireContext().getString(R.string.txt_please_select_time_between)+ shiftTime);
		}


		}
	};

	/**
	 * Writes the picked event date as dd/MM/yyyy with no range check and no duration request;
	 * submitLeave only copies this text into the key matching the leave type.
	 */
	public DatePickerDialog.OnDateSetListener eventDateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			Calendar cal = Calendar.getInstance();
			// monthOfYear is zero-based like Calendar.MONTH, so it passes straight through.
			cal.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			try {

				String _selectedDate = sdf.format(cal.getTime());
				eventDateText.setText(_selectedDate);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Stores the start date and requests a new duration. The formatted date is passed as
	 * paramType, so calculateDays takes its last branch, which only writes the result while start,
	 * end and duration-type texts are all non-empty.
	 */
	public DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar cal = Calendar.getInstance();
			cal.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			startDateText.setText(sdf.format(cal.getTime()));

			calculateDays(sdf.format(cal.getTime()));
		}
	};

	/**
	 * Rejects an end date earlier than the start date; the same day is accepted because compareTo
	 * returns 0.
	 */
	public DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar cal = Calendar.getInstance();
			cal.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			try {
				// Throws ParseException when the start text is not a dd/MM/yyyy date, for example
				// still empty; the catch then leaves the end date unchanged with no message.
				Date startDate = sdf.parse(startDateText.getText().toString());
				// Formatting and reparsing drops the current time of day that Calendar.getInstance
				// carried, so both dates sit at midnight and compare by day only.
				Date endDate = sdf.parse(sdf.format(cal.getTime()));

				if (startDate.compareTo(endDate) > 0) {
					AppUtils.showMessage(requireContext(), requireContext().getString(R.string.txt_startdate_big_enddate));

				} else {
					endDateText.setText(sdf.format(cal.getTime()));
					calculateDays(sdf.format(cal.getTime()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Accepts an end time only inside the shift and strictly after the start time; on success it
	 * asks calculateDays for a duration in hours and minutes.
	 */
	public TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			if (isTimeWithinShift(hourOfDay, minute)) {
				String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
				String min = minute < 10 ? "0" + minute : "" + minute;

				try
				{
					String startTime=startTimeText.getText().toString();
					// Both times parse onto the same epoch day and each is shifted by one day, so
					// only the time of day decides: start 09:00 with end 08:30 is rejected, and
					// 09:00 with 09:00 is rejected as well.
					String _24HourTime1 = startTime+":00";
					SimpleDateFormat _24HourSDF1 = new SimpleDateFormat("HH:mm:ss");
					Date _24HourDt1 = _24HourSDF1.parse(_24HourTime1);
					Calendar startCalCheck = Calendar.getInstance();
					startCalCheck.setTime(_24HourDt1);

					startCalCheck.add(Calendar.DAY_OF_MONTH, 1);


					String _24HourTime2 = hour+":"+min+":"+"00";
					SimpleDateFormat _24HourSDF2 = new SimpleDateFormat("HH:mm:ss");
					Date _24HourDt2 = _24HourSDF2.parse(_24HourTime2);
					Calendar endCalCheck = Calendar.getInstance();
					endCalCheck.setTime(_24HourDt2);

					endCalCheck.add(Calendar.DAY_OF_MONTH, 1);

					if (endCalCheck.getTime().after(startCalCheck.getTime())) {
						endTimeText.setText(hour + ":" + min);
						calculateDays("Time");
					}
					else{
						AppUtils.showMessage(requireContext(), "Please select After Time from Start Time ");
					}
				}
				catch (Exception e) {

					e.printStackTrace();
				}

			} else {
				endTimeText.setText("00:00");
				AppUtils.showMessage(requireContext(), "Please select time between" + shiftTime);

			}

		}
	};

	/**
	 * One listener for every clickable view wired in bindViews, dispatched on the view id.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.camera_button:
				openCamera();
				break;
			case R.id.gallery_button:
				openGallery();
				break;
			case R.id.close_button:
				optionsPanel.setVisibility(View.INVISIBLE);
				break;
			case R.id.attachment_layout:
				onAttachClicked();
				break;
			case R.id.event_date_text:
				openEventDatePicker();
				break;

			case R.id.start_date_text:
				openStartDatePicker();
				break;
			case R.id.end_date_text:
				 // The end-date picker opens only once the start text differs from the select-date
				 // hint string.
				 if(startDateText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_date)))
				 {
					 AppUtils.showMessage(requireContext(), requireContext().getString(R.string.txt_please_select_startdate));
				 }
				 else
				 openEndDatePicker();
				break;
			case R.id.end_time_text:
				// The end-time picker is offered only after a start time other than "00:00" was
				// accepted, because endTimeListener compares against it.
				if(startTimeText.getText().toString().equalsIgnoreCase("00:00"))
				{
					AppUtils.showMessage(requireContext(), requireContext().getString(R.string.txt_please_select_starttime));
				}
				else {
					TimePickerFragment2 endTimeFragment = new TimePickerFragment2();
					endTimeFragment.show(getActivity().getSupportFragmentManager(), "Time Picker");
					endTimeFragment.setOnTimeSetListener(endTimeListener);
				}
				break;
			case R.id.start_time_text:
				TimePickerFragment2 startTimeFragment = new TimePickerFragment2();
				startTimeFragment.show(getActivity().getSupportFragmentManager(), "Time Picker");
				startTimeFragment.setOnTimeSetListener(startTimeListener);
				break;
			case R.id.duration_type_text:
				showDurationTypeDialog();
				break;
			case R.id.dependent_type_text:
				showReasonDialog();
				break;

			}

		}
	};

	@SuppressLint("ValidFragment")
	public ApplyLeaveFragment(String title, String subtitle) {
		// listener is created but never attached to a view
		new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		this.title = title;
		Bundle args = new Bundle();
		args.putString("title", title);
		setArguments(args);
	}

	/**
	 * Path used on recreation; title is null here and is read back from the arguments instead.
	 */
	public ApplyLeaveFragment() {
		this.title = null;
	}

	@Override
	public boolean showsToolbar() {
		optionsPanel.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean allowsBack() {
		return true;
	}

	@Override
	public String getScreenTitle() {
		if (title == null && getArguments() != null)
			return getArguments().getString("title");
		return title;
	}

	public static BaseFragment newInstance(String title, String filterValue) {
		return new ApplyLeaveFragment(title, filterValue);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.applyleave, container, false);
		// Needed so onCreateOptionsMenu runs and the done item exists.
		setHasOptionsMenu(true);

		// Ten entries kept in the order of R.array.dialog_spinner2, with the prompt first.
		reasonOptions.add(requireContext().getString(R.string.txt_Select_relationship));
		reasonOptions.add(requireContext().getString(R.string.txt_self));
		reasonOptions.add(requireContext().getString(R.string.txt_parent_father));
		reasonOptions.add(requireContext().getString(R.string.txt_parent_mother));
		reasonOptions.add(requireContext().getString(R.string.txt_sibling_brother));
		reasonOptions.add(requireContext().getString(R.string.txt_sibling_sister));
		reasonOptions.add(requireContext().getString(R.string.txt_spouse_husband));
		reasonOptions.add(requireContext().getString(R.string.txt_spouse_wife));
		reasonOptions.add(requireContext().getString(R.string.txt_child_son));
		reasonOptions.add(requireContext().getString(R.string.txt_child_daughter));

		bindViews();

		createLoadingDialog();

		userSession = UserSession.getInstance(requireContext());

		durationTypeOptions.add(requireContext().getString(R.string.two_shift));
		durationTypeOptions.add(requireContext().getString(R.string.first_shift));
		durationTypeOptions.add(requireContext().getString(R.string.second_shift));

		fetchLeaveTypes();
		return rootView;
	}

	/**
	 * Looks up every view from rootView and wires clickListener. The form stays invisible until
	 * fetchLeaveTypes finds at least one type, and validateAndSubmit does nothing while it is
	 * invisible.
	 */
	public void bindViews() {

		selectedLeaveTypeText = (TextView) rootView.findViewById(R.id.selected_leave_type_text);

		TextView selectLeaveTypeText = (TextView) rootView.findViewById(R.id.select_leave_type_text);
		attachmentImage = (ImageView) rootView.findViewById(R.id.attachment_image);
		attachmentLayout = (RelativeLayout) rootView.findViewById(R.id.attachment_layout);

		startDateText = (TextView) rootView.findViewById(R.id.start_date_text);
		endDateText = (TextView) rootView.findViewById(R.id.end_date_text);
		eventDateText = (TextView) rootView.findViewById(R.id.event_date_text);
		eventDateLabel = (TextView) rootView.findViewById(R.id.event_date_label);

		durationText = (TextView) rootView.findViewById(R.id.duration_text);

		detailsLayout = (RelativeLayout) rootView.findViewById(R.id.details_layout);
		durationTypeText = (TextView) rootView.findViewById(R.id.duration_type_text);
		shiftTimeText = (TextView) rootView.findViewById(R.id.shift_time_text);
		startTimeText = (TextView) rootView.findViewById(R.id.start_time_text);
		endTimeText = (TextView) rootView.findViewById(R.id.end_time_text);

		remarksEdit = (EditText) rootView.findViewById(R.id.remarks_edit);
		contactAddressEdit = (EditText) rootView.findViewById(R.id.contact_address_edit);
		contactNumberEdit = (EditText) rootView.findViewById(R.id.contact_number_edit);
		contactPersonEdit = (EditText) rootView.findViewById(R.id.contact_person_edit);

		approvingOfficer1Text = (TextView) rootView.findViewById(R.id.approving_officer1_text);
		approvingOfficer2Text = (TextView) rootView.findViewById(R.id.approving_officer2_text);
		approvingOfficer3Text = (TextView) rootView.findViewById(R.id.approving_officer3_text);

		formLayout = (LinearLayout) rootView.findViewById(R.id.form_layout);

		optionsPanel = (LinearLayout) rootView.findViewById(R.id.options_panel);
		cameraButton = (TextView) rootView.findViewById(R.id.camera_button);
		galleryButton = (TextView) rootView.findViewById(R.id.gallery_button);
		closeButton = (TextView) rootView.findViewById(R.id.close_button);

		dependentTypeText = (TextView) rootView.findViewById(R.id.dependent_type_text);
		dependentLayout = (RelativeLayout) rootView.findViewById(R.id.dependent_type_layout);
		eventDateLayout = (RelativeLayout) rootView.findViewById(R.id.event_date_layout);

		leaveTypeList = (RecyclerView) rootView.findViewById(R.id.leaveTypeList);

		remarksLabel = (TextView) rootView.findViewById(R.id.remarks_label);
		contactAddressLabel = (TextView) rootView.findViewById(R.id.contact_address_label);
		contactNumberLabel = (TextView) rootView.findViewById(R.id.contact_number_label);
		contactPersonLabel = (TextView) rootView.findViewById(R.id.contact_person_label);

		formLayout.setVisibility(View.INVISIBLE);

		detailsLayout.setVisibility(View.GONE);
		dependentLayout.setVisibility(View.GONE);
		eventDateLayout.setVisibility(View.GONE);

		startDateText.setOnClickListener(clickListener);
		endDateText.setOnClickListener(clickListener);
		eventDateText.setOnClickListener(clickListener);
		startTimeText.setOnClickListener(clickListener);
		endTimeText.setOnClickListener(clickListener);
		durationTypeText.setOnClickListener(clickListener);

		attachmentLayout.setOnClickListener(clickListener);
		cameraButton.setOnClickListener(clickListener);
		galleryButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);

		dependentTypeText.setOnClickListener(clickListener);
	}



	/**
	 * Asks for write, read and camera permissions together under the given request code.
	 */
	public void requestStoragePermissions(int requestCode) {
		String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
		requestPermissions(perms, requestCode);
	}

	/**
	 * Opens the shared date picker seeded with today's year, month and day, tagged as a TillDate
	 * input with the current leave group, and routes the pick to eventDateListener.
	 */
	public final void openEventDatePicker() {

		DatePickerFragment datePickerFragment = new DatePickerFragment();

		Calendar c = Calendar.getInstance();
		Bundle bundle = new Bundle();
		bundle.putInt("year", c.get(Calendar.YEAR));
		bundle.putInt("month", c.get(Calendar.MONTH));
		bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		bundle.putString("inputDateType", "TillDate");
		bundle.putString("isSickLeave", leaveTypeKey);
		datePickerFragment.setArguments(bundle);
		datePickerFragment.setToDateListener(eventDateListener);
		datePickerFragment.show(getActivity().getFragmentManager(), "Date Picker");

	}

	/**
	 * Same seeding as the event picker, but tagged FromDate and routed to startDateListener
	 * through setFromDateListener.
	 */
	public final void openStartDatePicker() {
		DatePickerFragment fragment = new DatePickerFragment();

		Calendar c = Calendar.getInstance();
		Bundle bundle = new Bundle();
		bundle.putInt("year", c.get(Calendar.YEAR));
		bundle.putInt("month", c.get(Calendar.MONTH));
		bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		bundle.putString("inputDateType", "FromDate");
		bundle.putString("isSickLeave", leaveTypeKey);
		fragment.setArguments(bundle);
		fragment.setFromDateListener(startDateListener);

		fragment.show(getActivity().getFragmentManager(), "Date Picker");

	}

	/**
	 * Tagged TillDate like the event picker; clickListener calls it only after a start date
	 * exists.
	 */
	public final void openEndDatePicker() {
		DatePickerFragment fragment = new DatePickerFragment();

		Calendar c = Calendar.getInstance();
		Bundle bundle = new Bundle();
		bundle.putInt("year", c.get(Calendar.YEAR));
		bundle.putInt("month", c.get(Calendar.MONTH));
		bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		bundle.putString("inputDateType", "TillDate");
		bundle.putString("isSickLeave", leaveTypeKey);
		fragment.setArguments(bundle);
		fragment.setToDateListener(endDateListener);
		fragment.show(getActivity().getFragmentManager(), "Date Picker");
	}

	/**
	 * Lists the duration choices, maps the picked one to durationType and shiftGroupNum, then
	 * requests a day-based duration.
	 */
	public void showDurationTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(R.array.dialog_spinner, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A choice is ignored while the start date text reads "DD/MM/YY".
				if(startDateText.getText().toString().equalsIgnoreCase("DD/MM/YY"))
				{
					 AppUtils.showMessage(requireContext(), "Please Select Start date");
				}
				else {
					durationTypeText.setText(durationTypeOptions.get(which));

					// Matching is by the localized label text: two shifts gives "0"/"1", first
					// shift "1"/"1", second shift "2"/"2"; any other text falls back to "0"/"1".
					if (durationTypeOptions.get(which).equalsIgnoreCase(getResources().getString(R.string.two_shift))) {
						durationType = "0";
						shiftGroupNum = "1";
					} else if (durationTypeOptions.get(which).equalsIgnoreCase(getResources().getString(R.string.first_shift))) {
						durationType = "1";
						shiftGroupNum = "1";
					} else if (durationTypeOptions.get(which).equalsIgnoreCase(getResources().getString(R.string.second_shift))) {
						durationType = "2";
						shiftGroupNum = "2";
					} else {
						durationType = "0";
						shiftGroupNum = "1";
					}

					detailsLayout.setVisibility(View.GONE);
					// paramType "Day" makes calculateDays write durationDays into durationText.
					calculateDays("Day");
				}
			}
		});
		builder.setNegativeButton(requireContext().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();
	}

	/**
	 * Writes the chosen relationship into dependentTypeText, which submitLeave sends as
	 * dependentType for the condolence type.
	 */
	public void showReasonDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(R.array.dialog_spinner2, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dependentTypeText.setText(reasonOptions.get(which));
			}
		});
		builder.setNegativeButton(requireContext().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();
	}

	/**
	 * Clears the typed fields, times, duration, shift and attachment. Start and end dates only get
	 * their hints reset, not their text; the adapter's tap handler clears those texts itself.
	 */
	public final void resetFormFields() {

		remarksEdit.setText("");
		remarksEdit.setHint(requireContext().getString(R.string.txt_enter_remarks));

		contactAddressEdit.setText("");
		contactAddressEdit.setHint(requireContext().getString(R.string.txt_enter_contact_address));

		contactNumberEdit.setText("");
		contactNumberEdit.setHint(requireContext().getString(R.string.txt_enter_contact_number));

		contactPersonEdit.setText("");
		contactPersonEdit.setHint(requireContext().getString(R.string.txt_enter_contact_person));

		startDateText.setHint(getResources().getString(R.string.hint_select_date));
		endDateText.setHint(getResources().getString(R.string.hint_select_date));
		eventDateText.setText("DD/MM/YY");
		// zero_day is the marker the adapter reads as an untouched form, and validateAndSubmit
		// rejects it as a missing duration.
		durationText.setText(getString(R.string.zero_day));
		startTimeText.setText("00:00");
		endTimeText.setText("00:00");
		shiftTimeText.setText("00:00");
		durationTypeText.setText(requireContext().getString(R.string.hint_select_type));
		dependentTypeText.setText(requireContext().getString(R.string.txt_select_dependent_type));

		// With an empty shiftTime, isTimeWithinShift rejects every time pick until shiftTime holds
		// a value again.
		shiftTime = "";

		detailsLayout.setVisibility(View.GONE);

		attachmentPath="";
		attachmentFileName = "";
		attachmentBitmap = null;
	}

	/**
	 * Horizontal list of leave types sharing the fragment's leaveTypes list; selecting an item
	 * updates the fragment's selection fields and row visibility and reloads that type's
	 * parameters.
	 */
	public class LeaveTypeAdapter extends RecyclerView.Adapter<LeaveTypeAdapter.LeaveTypeViewHolder> {
		public ArrayList<HashMap<String, String>> items;
		/**
		 * Position of the last tapped item, read by the Reset button in showResetDialog.
		 */
		public int selectedPosition = 0;

		public LeaveTypeAdapter(ArrayList<HashMap<String, String>> items) {
			this.items = items;

		}

		public class LeaveTypeViewHolder extends RecyclerView.ViewHolder {
			public TextView titleText;

			public LeaveTypeViewHolder(View itemView) {
				super(itemView);

				titleText = (TextView) itemView.findViewById(R.id.title_text);

			}
		}

		@Override
		public LeaveTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_type_list_item, parent, false);
			LeaveTypeViewHolder holder = new LeaveTypeViewHolder(v);
			return holder;
		}

		@Override
		public void onBindViewHolder(LeaveTypeViewHolder holder, final int position) {
			if (selectedLeaveTypeView != null)
				selectedLeaveTypeView.setSelected(false);

			holder.titleText.setText(items.get(position).get("leaveTypeDesc"));

			// Runs on every bind of position 0 while defaultSelection is "Yes", so a rebind
			// repeats the selection and the parameters request.
			if (defaultSelection.equalsIgnoreCase("Yes") && position == 0) {
				applyLeaveTypeSelection(items.get(position).get("leaveGroup"), items.get(position).get("leaveTypeDesc"));
				leaveTypeOid = items.get(position).get("leaveTypeOid");
				leaveTypeDescEng = items.get(position).get("leaveTypeDescEng");
				fetchLeaveTypeParameters(leaveTypeOid);

				selectedLeaveTypeView = holder.titleText;
				selectedLeaveTypeView.setSelected(true);
				attachmentImage.setBackgroundResource(AppUtils.getLeaveGroupIcon(items.get(0).get("leaveGroup")));

				// Marriage, paternity and bereavement types show the event-date row with a
				// matching label; submitLeave later copies that date into marriageDate,
				// dateOfDelivery or dateOfDeath.
				if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave") || leaveTypeDescEng.equalsIgnoreCase("Paternity Leave") || leaveTypeDescEng.equalsIgnoreCase("Bereavement Leave")) {
					if (leaveTypeDescEng.equalsIgnoreCase("Paternity Leave")) {
						eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_delivery));
					} else if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave")) {
						eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_marriage));
					} else {
						eventDateLabel.setText(requireContext().getString(R.string.hint_date_of_death));
					}
					eventDateLayout.setVisibility(View.VISIBLE);
				} else {
					eventDateLayout.setVisibility(View.GONE);
				}
				// Only this exact text, compared case-insensitively, shows the relationship row,
				// and submitLeave uses the same text to decide whether to send dependentType.
				if (leaveTypeDescEng.equalsIgnoreCase("Condololence Leave")) {
					dependentLayout.setVisibility(View.VISIBLE);

				} else {
					dependentLayout.setVisibility(View.GONE);
				}

			}

			holder.titleText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					selectedPosition = position;
					// Dates are cleared before the untouched check, so they stay blank even if the
					// user cancels the reset dialog.
					endDateText.setText("");
					startDateText.setText("");

					// The form counts as untouched when the four text fields are empty and the
					// duration still shows zero_day; only then does the switch happen without
					// asking.
					if (contactNumberEdit.getText().toString().equalsIgnoreCase("") && contactAddressEdit.getText().toString().equalsIgnoreCase("")
							&& remarksEdit.getText().toString().equalsIgnoreCase("")
							&& contactPersonEdit.getText().toString().equalsIgnoreCase("") && durationText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.zero_day))) {
						resetFormFields();
						defaultSelection = "No";
						selectedLeaveTypeView.setSelected(false);
						selectedLeaveTypeView.setTag(holder.titleText.getText().toString());
						applyLeaveTypeSelection(items.get(position).get("leaveGroup"), items.get(position).get("leaveTypeDesc"));

						String selLeaveDescEng = holder.titleText.getText().toString();
						attachmentImage.setBackgroundResource(AppUtils.getLeaveGroupIcon(items.get(position).get("leaveGroup")));
						resetFormFields();
						leaveTypeOid = items.get(position).get("leaveTypeOid");
						leaveTypeDescEng = items.get(position).get("leaveTypeDescEng");
						selectedLeaveTypeView = holder.titleText;
						selectedLeaveTypeView.setSelected(true);
						if (leaveTypeDescEng.equalsIgnoreCase("Condololence Leave")) {
							dependentLayout.setVisibility(View.VISIBLE);
						} else {
							dependentLayout.setVisibility(View.GONE);
						}
						if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave") || leaveTypeDescEng.equalsIgnoreCase("Paternity Leave") || leaveTypeDescEng.equalsIgnoreCase("Bereavement Leave")) {
							if (leaveTypeDescEng.equalsIgnoreCase("Paternity Leave")) {
								eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_delivery));
							} else if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave")) {
								eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_marriage));
							} else {
								eventDateLabel.setText(requireContext().getString(R.string.hint_date_of_death));
							}
							eventDateLayout.setVisibility(View.VISIBLE);
						} else {
							eventDateLayout.setVisibility(View.GONE);
						}
					} else {

						showResetDialog(holder);
					}
					// Runs on both paths. When the reset dialog is shown, leaveTypeOid is still
					// the old type; the dialog's Reset button fetches the new type's parameters.
					fetchLeaveTypeParameters(leaveTypeOid);
				}
			});

			// Relies on selectedLeaveTypeView having been set, which the position-0 default branch
			// does on the first bind.
			selectedLeaveTypeView.setSelected(true);
		}

		/**
		 * Asks before discarding typed data. Reset clears durationType and shiftGroupNum along
		 * with the form, then applies the item at selectedPosition and fetches its parameters;
		 * Cancel keeps the old type selected.
		 */
		public void showResetDialog(final LeaveTypeViewHolder holder)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(getResources().getString(R.string.alert_leave_change));
			builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.txt_reset), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					durationType = "";
					shiftGroupNum = "";
					resetFormFields();

					defaultSelection = "No";
					selectedLeaveTypeView.setSelected(false);
					selectedLeaveTypeView.setTag(holder.titleText.getText().toString());
					applyLeaveTypeSelection(items.get(selectedPosition).get("leaveGroup"),
							items.get(selectedPosition).get("leaveTypeDesc"));

					String selLeaveDescEng = holder.titleText.getText().toString();
					attachmentImage.setBackgroundResource(AppUtils.getLeaveGroupIcon(items.get(selectedPosition).get("leaveGroup")));
					resetFormFields();
					leaveTypeOid = items.get(selectedPosition).get("leaveTypeOid");
					leaveTypeDescEng = items.get(selectedPosition).get("leaveTypeDescEng");
					fetchLeaveTypeParameters(leaveTypeOid);
					selectedLeaveTypeView = holder.titleText;
					selectedLeaveTypeView.setSelected(true);
					if (leaveTypeDescEng.equalsIgnoreCase("Condololence Leave")) {
						dependentLayout.setVisibility(View.VISIBLE);
					} else {
						dependentLayout.setVisibility(View.GONE);
					}
					if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave") || leaveTypeDescEng.equalsIgnoreCase("Paternity Leave") || leaveTypeDescEng.equalsIgnoreCase("Bereavement Leave")) {
						if (leaveTypeDescEng.equalsIgnoreCase("Paternity Leave")) {
							eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_delivery));
						} else if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave")) {
							eventDateLabel.setText(requireContext().getString(R.string.txt_date_of_marriage));
						} else {
							eventDateLabel.setText(requireContext().getString(R.string.hint_date_of_death));
						}
						eventDateLayout.setVisibility(View.VISIBLE);
					} else {
						eventDateLayout.setVisibility(View.GONE);

					}
				}
			});
			builder.create().show();
		}

		@Override
		public int getItemViewType(int position) {
			return position;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * On API 23 and above, permissions are requested only when write, read and camera are all
	 * denied; if any one is granted the camera and gallery panel opens. After a request the panel
	 * stays closed in this call, so the user taps again.
	 */
	public void onAttachClicked() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				requestStoragePermissions(4096);
			} else {
				optionsPanel.setVisibility(View.VISIBLE);
			}
		} else {
			optionsPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Creates an image file, exposes it through a FileProvider content URI and asks the camera app
	 * to write there; captureUri keeps that URI so loadCapturedImage reads the same file on
	 * request code 4098.
	 */
	public void openCamera() {
		optionsPanel.setVisibility(View.INVISIBLE);
		try {
			captureUri = FileProvider.getUriForFile(requireContext(), "com.norvenex.norvenexHRIS.provider", FileHelper.createImageFile(requireContext()));
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// "output" is the key the image-capture action reads for its target URI, the value of
			// MediaStore.EXTRA_OUTPUT.
			intent.putExtra("output", captureUri);
			startActivityForResult(intent, 4098);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks an image from the shared image store; the result arrives in onActivityResult under
	 * request code 4097.
	 */
	public void openGallery() {
		optionsPanel.setVisibility(View.INVISIBLE);
		Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, 4097);
	}

	/**
	 * Two-pass decode: the first pass reads only the dimensions, the second subsamples by the
	 * smaller of the width and height ratios. A 4000x3000 photo at 200x200 gives min(20, 15) = 15;
	 * a photo smaller than the target gives 0, which the decoder treats as no subsampling.
	 */
	public final Bitmap decodeScaledBitmap(int targetWidth, int targetHeight, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);

		int photoWidth = opts.outWidth;
		int photoHeight = opts.outHeight;

		// Determine how much to scale down the image
		int _scaleImg = Math.min(photoWidth / targetWidth, photoHeight / targetHeight);

		opts.inJustDecodeBounds = false;
		opts.inSampleSize = _scaleImg;
		opts.inPurgeable = true;

		Bitmap resizedBitmap = BitmapFactory.decodeFile(path, opts);

		return resizedBitmap;
	}

	/**
	 * Shows the selected type's description and stores its leaveGroup as leaveTypeKey; the HOSPLZN
	 * and MEDICAL groups also hide the attachment options panel.
	 */
	public final void applyLeaveTypeSelection(String leaveGroup, String leaveDescEng) {
		if (leaveGroup.equalsIgnoreCase("HOSPLZN") || leaveGroup.equalsIgnoreCase("MEDICAL")) {
			selectedLeaveTypeText.setText(leaveDescEng);
			leaveTypeKey = leaveGroup;
			optionsPanel.setVisibility(View.INVISIBLE);
		} else {
			selectedLeaveTypeText.setText(leaveDescEng);
			leaveTypeKey = leaveGroup;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		if (resultCode == Activity.RESULT_OK) {
			attachmentFileName = "";
			switch (requestCode) {
			case 4097:
				if (returnIntent != null) {
					Uri _selectedImage = returnIntent.getData();
					handlePickedImage(_selectedImage);

				}
				break;
			case 4098:
				loadCapturedImage();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, returnIntent);
	}

	/**
	 * Resolves the camera file's path and decodes a subsampled bitmap near 200x200. The file name
	 * is the text after the last "/", so ".../IMG_1.jpg" gives "IMG_1.jpg"; a path with no "/" is
	 * kept whole because lastIndexOf returns -1.
	 */
	public void loadCapturedImage() {

		attachmentPath = FileHelper.getPath(captureUri, requireContext());
		attachmentBitmap = decodeScaledBitmap(200, 200, FileHelper.getPath(captureUri, requireContext()));

		if (attachmentPath != null)
			attachmentFileName = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
	}

	/**
	 * Gallery images are decoded at full size from the content resolver, unlike camera images. If
	 * the stream cannot be opened, the previous attachmentBitmap is kept while the path and name
	 * are still updated.
	 */
	public void handlePickedImage(Uri imageUri) {

		attachmentPath = FileHelper.getPath(imageUri, requireContext());

		try {
			attachmentBitmap = BitmapFactory.decodeStream(requireContext().getContentResolver().openInputStream(imageUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (attachmentPath != null)
			attachmentFileName = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
	}

	/**
	 * Encodes attachmentBitmap as lossless PNG, then Base64 with DEFAULT flags, which wrap the
	 * output in lines; any failure, including a null bitmap, is printed and the method returns
	 * null.
	 */
	public String encodeImageBase64() {
		String encoded = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			attachmentBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] byteArrayVar = baos.toByteArray();

			encoded = Base64.encodeToString(byteArrayVar, Base64.DEFAULT);
			Log.i("base64", "" + encoded);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encoded;
	}

	/**
	 * True only when the trimmed text is exactly ten digits: " 0123456789 " passes, while
	 * "+10123456789" and "012-345-6789" fail.
	 */
	public boolean isContactNumberValid() {
		Boolean status = false;
		String unit = "\\d{10}";
		final Pattern UNIT_PATTERN = Pattern.compile(unit);
		if (UNIT_PATTERN.matcher(contactNumberEdit.getText().toString().trim()).matches())
			status = true;
		return status;
	}

	/**
	 * Builds the title-less, transparent-backed dialog once; showLoadingDialog and
	 * hideLoadingDialog only toggle it.
	 */
	public void createLoadingDialog() {
		loadingDialog = new Dialog(requireContext());
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.loading_dialog);
		loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	/**
	 * Not cancellable by back or outside touch, so it stays until a response or error handler
	 * dismisses it.
	 */
	public void showLoadingDialog() {
		loadingDialog.show();
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	public void hideLoadingDialog() {
		loadingDialog.dismiss();
	}

	/**
	 * Posts the employee id and appends each returned type to leaveTypes. With at least one type
	 * it requests the approving officers, shows the form and installs the horizontal adapter,
	 * whose first bind auto-selects the first type; with none it shows a warning. Offline, no
	 * request is made.
	 */
	public void fetchLeaveTypes() {

		if (AppUtils.isNetworkAvailable(getActivity())) {
			showLoadingDialog();

			JSONObject requestObject = new JSONObject();

			try {
				requestObject.put("employeeOid", userSession.getEmployeeOid());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			JsonObjectRequest preHrDatesRequest = new JsonObjectRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/applyLeave/leaveTypes", requestObject, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						JSONArray leaveTypesJsonArray = response.getJSONArray("leaveTypes");
						for (int index = 0; index < leaveTypesJsonArray.length(); ++index) {
							JSONObject leaveTypeJsonObject = leaveTypesJsonArray.getJSONObject(index);
							HashMap<String, String> leaveHashMap = new HashMap<String, String>();
							// getString throws when a key is missing, which ends the whole try:
							// types parsed before it stay in the list, but the adapter is not
							// installed.
							leaveHashMap.put("leaveTypeOid", leaveTypeJsonObject.getString("leaveTypeOid"));
							leaveHashMap.put("leaveTypeDesc", leaveTypeJsonObject.getString("leaveTypeDesc"));
							leaveHashMap.put("leaveTypeDescEng", leaveTypeJsonObject.getString("leaveTypeDescEng"));
							leaveHashMap.put("leaveGroup", leaveTypeJsonObject.getString("leaveGroup"));
							leaveTypes.add(leaveHashMap);

						}

						if (leaveTypes.size() > 0) {
							fetchApprovingOfficers();

							formLayout.setVisibility(View.VISIBLE);
							leaveTypeAdapter = new LeaveTypeAdapter(leaveTypes);
							LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
							leaveTypeList.setLayoutManager(horizontalLayoutManagaer);
							leaveTypeList.setAdapter(leaveTypeAdapter);

						} else {
							AppUtils.showMessage(getActivity(), ResourceStrings.titleWarning);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					hideLoadingDialog();
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Context context = requireContext();
					// Only a 422 body with a non-empty description is shown as a dialog; every
					// other failure, including a body that is not JSON, shows the generic network
					// error.
					if ((error.networkResponse != null) && (error.networkResponse.data != null)) {

						if (error.networkResponse.statusCode == 422) {
							String errorMessageString = new String(error.networkResponse.data);
							try {
								JSONObject jsonObject = new JSONObject(errorMessageString);
								if (jsonObject.has("description")) {
									String errorMsg = jsonObject.getString("description");
									if (!errorMsg.equalsIgnoreCase(""))
										showErrorMessage(errorMsg);
									else{
										AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
									}

								} else {
									AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								}
							} catch (Exception e) {
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								e.printStackTrace();
							}
						} else {
							AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));

						}
					} else {
						AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
					}

					hideLoadingDialog();
				}
			}) {

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("corporationCode", userSession.getCorporationCode());
					headers.put("companyCode", userSession.getCompanyCode());
					headers.put("countryCode", userSession.getCountryCode());
					headers.put("nameOfdb", "demodb");
					headers.put("locale", userSession.getLocale());
					return headers;
				}
			};

			VolleyQueue.getInstance(requireContext()).addToRequestQueue(preHrDatesRequest);
		} else {
			Context context = getActivity();
			AppUtils.showMessage(context, context.getResources().getString(R.string.txt_no_internet_conn));

		}

	}

	/**
	 * Fills the three officer labels and picks the officer id to submit to. An officer whose name
	 * comes back empty has its label hidden, detected by the label text equalling its prefix plus
	 * one space.
	 */
	public void fetchApprovingOfficers() {
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			Context context = getActivity();
			AppUtils.showMessage(context, context.getResources().getString(R.string.txt_check_internet_connection));
			return;
		}
		showLoadingDialog();

		JSONObject requestObject = new JSONObject();
		try {
			requestObject.put("employeeOid", userSession.getEmployeeOid());
		} catch (Exception e) {
			e.printStackTrace();
		}

		JsonObjectRequest approvingOfficersRequest = new JsonObjectRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/applyLeave/approvingOfficers", requestObject, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					approvingOfficer1Text.setText(requireContext().getResources().getString(R.string.txt_approving_officer1) + " " + response.getString("approvOff1"));
					approvingOfficer2Text.setText(requireContext().getResources().getString(R.string.txt_approving_officer2) + " " + response.getString("approvOff2"));
					approvingOfficer3Text.setText(requireContext().getResources().getString(R.string.txt_approving_officer3) + " " + response.getString("approvOff3"));

					if (approvingOfficer2Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.txt_approving_officer2) + " ")) {
						approvingOfficer2Text.setVisibility(View.GONE);
					}
					if (approvingOfficer3Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.txt_approving_officer3) + " ")) {
						approvingOfficer3Text.setVisibility(View.GONE);
					}

					// fall back to the next officer while none is set
					approvingOfficerOid = response.getString("approvOff1Oid");
					if (approvingOfficerOid.equalsIgnoreCase("")) {
						approvingOfficerOid = response.getString("approvOff2Oid");
					}
					if (approvingOfficerOid.equalsIgnoreCase("")) {
						approvingOfficerOid = response.getString("approvOff3Oid");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				hideLoadingDialog();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Context context = requireContext();
				// The officer error is shown first; the same 422 and network handling as in the
				// other requests then adds a second message.
				AppUtils.showMessage(context, context.getResources().getString(R.string.txt_approving_officer_error));
				if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
					if (error.networkResponse.statusCode == 422) {
						String errorMessageString = new String(error.networkResponse.data);
						try {
							JSONObject jsonObject = new JSONObject(errorMessageString);
							if (jsonObject.has("description")) {
								String errorMsg = jsonObject.getString("description");
								if (!errorMsg.equalsIgnoreCase(""))
									showErrorMessage(errorMsg);
								else
									AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
							} else {
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
							}
						} catch (Exception e) {
							AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
							e.printStackTrace();
						}
					} else {
						AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
					}
				} else {
					AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
				}

				hideLoadingDialog();
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("corporationCode", userSession.getCorporationCode());
				headers.put("companyCode", userSession.getCompanyCode());
				headers.put("countryCode", userSession.getCountryCode());
				headers.put("nameOfdb", "demodb");
				headers.put("locale", userSession.getLocale());
				return headers;
			}
		};

		VolleyQueue.getInstance(requireContext()).addToRequestQueue(approvingOfficersRequest);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other item goes to the default handling.
		if (item != editMenuItem) return super.onOptionsItemSelected(item);
		validateAndSubmit();
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		editMenuItem = menu.add("Edit");
		editMenuItem.setIcon(R.drawable.ic_menu_done);
		editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	/**
	 * Requests the selected type's rules for the current month and applies them to
	 * mandatoryFields, the attachment row and the starred labels. The dialog is shown before the
	 * network check so the offline branch can hide it.
	 */
	public final void fetchLeaveTypeParameters(String leaveTypeOid) {

		showLoadingDialog();

		if (AppUtils.isNetworkAvailable(requireContext())) {
			Calendar c = Calendar.getInstance();

			c.setTimeInMillis(System.currentTimeMillis());
			// endDate is the month's last day; the same Calendar is then moved to day 1 for
			// startDate, so the two formats must happen in this order.
			c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			System.out.println(sdf.format(c.getTime()));
			String endDate = sdf.format(c.getTime());
			c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));

			String startDate = sdf.format(c.getTime());

			try {

				JSONObject params = new JSONObject();
				params.put("employeeOid", userSession.getEmployeeOid());
				params.put("leaveTypeOid", leaveTypeOid);
				params.put("startDate", startDate);
				params.put("endDate", endDate);

				JsonObjectRequest fetchLeaveTypeParametersJsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
						userSession.getBaseUrl() + "/embrace/rest/applyLeave/leaveTypeParameters", params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								hideLoadingDialog();
                                // A fresh map replaces the old one so flags from the previous type
                                // do not carry over; if a getString below throws, the empty catch
                                // keeps only the keys put so far.
                                mandatoryFields = new HashMap();
                                try {
                                    mandatoryFields.put("remarks",response.getString("isMandatoryRemarks"));
                                    mandatoryFields.put("contactnumber",response.getString("isMandatoryContactNo"));
                                    mandatoryFields.put("contactaddress",response.getString("isMandatoryContactAddress"));
                                    mandatoryFields.put("contactperson",response.getString("isMandatoryContactPerson"));
                                    mandatoryFields.put("isMandatoryFileAttach",response.getString("isMandatoryFileAttach"));
                                    mandatoryFields.put("isDisplayFileAttachment ",response.getString("isDisplayFileAttachment"));
                                    if(response.has("isMandatoryFileAttDays")){
                                        mandatoryFields.put("isMandatoryFileAttDays",response.getString("isMandatoryFileAttDays"));
                                    }

                                    String value = mandatoryFields.get("isMandatoryFileAttach");

                                    mandatoryAttach = response.getString("isMandatoryFileAttach");

                                    // "Y" shows the attachment row; any other value makes it
                                    // invisible, which keeps its space in the layout.
                                    if (response.getString("isDisplayFileAttachment").equalsIgnoreCase("Y")) {
                                        attachmentLayout.setVisibility(View.VISIBLE);
                                        optionsPanel.setVisibility(View.INVISIBLE);
                                    } else {
                                        attachmentLayout.setVisibility(View.INVISIBLE);
                                    }

                                    if (response.has("isMandatoryRemarks")) {
                                        // "Y" appends "*" to the label; these labels are the
                                        // on-screen sign of which fields validateAndSubmit will
                                        // require.
                                        if (response.getString("isMandatoryRemarks").equalsIgnoreCase("Y"))
                                            remarksLabel.setText(getString(R.string.hint_remarks) + "*");
                                        else
                                            remarksLabel.setText(getString(R.string.hint_remarks));
                                    }

                                    if (response.has("isMandatoryContactNo")) {
                                        if (response.getString("isMandatoryContactNo").equalsIgnoreCase("Y"))
                                            contactNumberLabel.setText(getString(R.string.hint_contact_number) + "*");
                                        else
                                            contactNumberLabel.setText(getString(R.string.hint_contact_number));
                                    }

                                    if (response.has("isMandatoryContactAddress")) {
                                        if (response.getString("isMandatoryContactAddress").equalsIgnoreCase("Y"))
                                            contactAddressLabel.setText(getString(R.string.hint_contact_address) + "*");
                                        else
                                            contactAddressLabel.setText(getString(R.string.hint_contact_address));
                                    }

                                    if (response.has("isMandatoryContactPerson")) {
                                        if (response.getString("isMandatoryContactPerson").equalsIgnoreCase("Y"))
                                            contactPersonLabel.setText(getString(R.string.hint_contact_person) + "*");
                                        else
                                            contactPersonLabel.setText(getString(R.string.hint_contact_person));
                                    }
                                } catch (Exception ex) {

                                }
                                hideLoadingDialog();
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								hideLoadingDialog();
							}
						}) {
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put("Accept", "application/json");
						headers.put("companyCode", userSession.getCompanyCode());
						headers.put("corporationCode", userSession.getCorporationCode());
						headers.put("countryCode", userSession.getCountryCode());
						headers.put("nameOfdb", "demodb");
						// This request sends a fixed locale, while the other requests send the
						// session locale.
						headers.put("locale", "enGB");
						return headers;
					}
				};

				VolleyQueue.getInstance(requireContext()).addToRequestQueue(fetchLeaveTypeParametersJsonObjectRequest);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {

			hideLoadingDialog();
			AppUtils.showMessage(requireContext(), getString(R.string.txt_no_internet_conn));

		}

	}

	/**
	 * Builds one leave entry inside applyLeaveAppList from the form and shared fields and posts
	 * it. A confirm message resets the form after OK; an error description is shown in a dialog.
	 */
	public void submitLeave() {

		if (AppUtils.isNetworkAvailable(requireContext())) {

			showLoadingDialog();

			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			JSONObject requestObject = new JSONObject();
			JSONObject leaveObject = new JSONObject();
			try {
				try {
					// Any durationType other than "0", "1" or "2", including the empty starting
					// value, sends the picked start and end times as an hourly leave.
					if (durationType.equalsIgnoreCase("0") == false && durationType.equalsIgnoreCase("1") == false && durationType.equalsIgnoreCase("2") == false) {
						String time = startTimeText.getText().toString();
						// split with limit 2 on "HH:mm" yields hour and minute, so "09:05" gives
						// "09" and "05".
						String[] startTimeHourMinute = time.split(":", 2);
						time = endTimeText.getText().toString();

						String[] endTimeHourMinute = time.split(":", 2);

						String str1 = startTimeText.getText().toString();
						String _24HourTime1 = str1 + ":00";
						Date _24HourDt1, _24HourDt2;

						String str2 = endTimeText.getText().toString();
						String _24HourTime2 = str2 + ":00";

						SimpleDateFormat _24HourSDF1 = new SimpleDateFormat("HH:mm:ss");

						_24HourDt1 = _24HourSDF1.parse(_24HourTime1);

						_24HourDt2 = _24HourSDF1.parse(_24HourTime2);

						// Gap between the two times on the same day: 09:00 to 13:30 is 16,200,000
						// ms, formatted "04:30:00". split with limit 2 then yields "04" and
						// "30:00", so the minute field carries the seconds too.
						long difference = _24HourDt2.getTime() - _24HourDt1.getTime();
						String diff = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(difference), TimeUnit.MILLISECONDS.toMinutes(difference)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference)),TimeUnit.MILLISECONDS.toSeconds(difference)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference)));

						String[] duration = diff.split(":", 2);
						leaveObject.put("shiftHourDuration", duration[0]);
						leaveObject.put("shiftMinDuration", duration[1]);

						leaveObject.put("shiftGroupNum", shiftGroupNum);
						leaveObject.put("shiftEffectiveStartDate", startDateText.getText().toString());
						leaveObject.put("shiftTime", shiftTimeText.getText().toString());
						leaveObject.put("shiftStartHours", startTimeHourMinute[0]);
						leaveObject.put("shiftStartMins", startTimeHourMinute[1]);
						leaveObject.put("shiftEndHours", endTimeHourMinute[0]);
						leaveObject.put("shiftEndMins", endTimeHourMinute[1]);
						leaveObject.put("shiftDaysDuration", durationText.getText().toString());
					} else {
						leaveObject.put("shiftGroupNum", shiftGroupNum);

						leaveObject.put("shiftEffectiveStartDate", "");
						leaveObject.put("shiftTime", "");
						leaveObject.put("shiftStartHours", "");
						leaveObject.put("shiftStartMins", "");
						leaveObject.put("shiftEndHours", "");
						leaveObject.put("shiftEndMins", "");
						leaveObject.put("shiftDaysDuration", "");
						leaveObject.put("shiftHourDuration", "");
						leaveObject.put("shiftMinDuration", "");
					}
					if (leaveTypeDescEng.equalsIgnoreCase("Condololence Leave")) {
						leaveObject.put("dependentType", dependentTypeText.getText().toString());
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

				leaveObject.put("employeeOid", userSession.getEmployeeOid());
				leaveObject.put("selectedLeaveType", leaveTypeOid);
				leaveObject.put("startDate", startDateText.getText().toString());
				leaveObject.put("endDate", endDateText.getText().toString());
				leaveObject.put("leaveDurationType", durationType);
				leaveObject.put("cDays", durationText.getText().toString());
				leaveObject.put("continousSelection", "N");
				leaveObject.put("remarks", remarksEdit.getText().toString());
				leaveObject.put("contactPerson1", contactPersonEdit.getText().toString());
				// Both slots for contact person, number and address receive the same form value.
				leaveObject.put("contactPerson2", contactPersonEdit.getText().toString());
				leaveObject.put("contactNumber1", contactNumberEdit.getText().toString());
				leaveObject.put("contactNumber2", contactNumberEdit.getText().toString());
				leaveObject.put("address1", contactAddressEdit.getText().toString());
				leaveObject.put("address2", contactAddressEdit.getText().toString());
				leaveObject.put("radMELContinuous", "");
				leaveObject.put("empToWhomLeaveIsApplied", approvingOfficerOid);
				leaveObject.put("childSickLeaveSel", "");
				leaveObject.put("isSharingExtMatLeave", "N");
				leaveObject.put("isLosBaseOnActualDate", "N");
				leaveObject.put("additionalNOName", "");
				leaveObject.put("additionalNOEmail", "");
				leaveObject.put("managerOid", "");
				leaveObject.put("compCDay", "");
				leaveObject.put("selfOrDelegate", "1");
				leaveObject.put("randomNum", "123456");
				if (leaveTypeDescEng.equalsIgnoreCase("Marriage Leave")) {
					leaveObject.put("marriageDate", eventDateText.getText().toString());
				} else {
					leaveObject.put("marriageDate", "");
				}
				if (leaveTypeDescEng.equalsIgnoreCase("Paternity Leave")) {
					leaveObject.put("dateOfDelivery", eventDateText.getText().toString());
				} else {
					leaveObject.put("dateOfDelivery", "");
				}
				if (leaveTypeDescEng.equalsIgnoreCase("Bereavement Leave")) {
					leaveObject.put("dateOfDeath", eventDateText.getText().toString());
				} else {
					leaveObject.put("dateOfDeath", "");
				}

				// Half-day choices "1" and "2" send the start date as halfDayDate.
				if (durationType.equalsIgnoreCase("1") || durationType.equalsIgnoreCase("2")) {
					leaveObject.put("halfDayDate", startDateText.getText().toString());
				} else {
					leaveObject.put("halfDayDate", "");
				}

				// A non-empty file name marks a certificate and attaches the Base64 PNG; when
				// encoding returns null, JSONObject.put removes the key, so fileBytedata is left
				// out.
				if (!attachmentFileName.equalsIgnoreCase("")) {
					leaveObject.put("medicalCertification", "Y");
					leaveObject.put("fileName", attachmentFileName);
					leaveObject.put("fileBytedata", encodeImageBase64());
				} else {
					leaveObject.put("medicalCertification", "N");
					leaveObject.put("fileName", "");
					leaveObject.put("fileBytedata", "");
				}

				JSONArray leaveObjectArray = new JSONArray();
				leaveObjectArray.put(leaveObject);
				requestObject.put("applyLeaveAppList", leaveObjectArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.i("requestObject-", " " + requestObject);

			AndroidApplication.getInstance().installCertificateFor(userSession.getBaseUrl()+"/embrace/rest/applyLeave/submitLeave");

			JsonObjectRequest submitLeaveJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/applyLeave/submitLeave", requestObject, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {

					Context context = requireContext();
					try {
						// An empty JSON object counts as a failed submission.
						if (response.length() > 0) {
							String responseString = "" + String.valueOf(response);

							if (response.has("confirmMessage")) {
								String confirmMessage = response.getString("confirmMessage");
								showConfirmMessage(confirmMessage);
							} else if (response.has("description") && response.has("error")) {
								String errorMsg = response.getString("description");
								showErrorMessage(errorMsg);
							}

							else
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_error_leave));

						}

						else
							AppUtils.showMessage(context, context.getResources().getString(R.string.txt_error_leave));

					} catch (JSONException e) {
						e.printStackTrace();

						AppUtils.showMessage(context, context.getResources().getString(R.string.txt_error_leave));
					}

					hideLoadingDialog();
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Context context = requireContext();
					if ((error.networkResponse != null) && (error.networkResponse.data != null)) {
						if (error.networkResponse.statusCode == 422) {
							String errorMessage = new String(error.networkResponse.data);
							try {
								JSONObject jsonObject = new JSONObject(errorMessage);
								// For 422 with an "error" key, the validationErrors strings are
								// joined without a separator, so ["A.", "B."] gives "A.B."; a
								// missing array throws and falls to the generic message.
								if (jsonObject.has("error")) {
									JSONArray jsonArray = jsonObject.getJSONArray("validationErrors");
									String _errorMsg = "";
									for (int index = 0; index < jsonArray.length(); index++)
										_errorMsg += jsonArray.getString(index);

									if (!_errorMsg.equalsIgnoreCase(""))
										showErrorMessage(_errorMsg);
									else
										AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));

								} else {
									AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								}
							} catch (Exception e) {
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								e.printStackTrace();
							}

						} else {
							AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));

						}
					} else {
						AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
					}

					hideLoadingDialog();
				}
			})

			{

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("Accept", "application/json");
					headers.put("corporationCode", userSession.getCorporationCode());
					headers.put("companyCode", userSession.getCompanyCode());
					headers.put("countryCode", userSession.getCountryCode());
					headers.put("nameOfdb", "demodb");
					headers.put("locale", userSession.getLocale());
					return headers;
				}

			};

			VolleyQueue.getInstance(requireContext()).addToRequestQueue(submitLeaveJsonObjectRequest);
		} else {
			Context context = requireContext();
			AppUtils.showMessage(context, context.getResources().getString(R.string.txt_check_internet_connection));
			hideLoadingDialog();
		}
	}

	/**
	 * Plain dialog with a single OK button that only dismisses it.
	 */
	public void showErrorMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setNegativeButton(requireContext().getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * Same dialog, but OK also resets the form for the next application.
	 */
	public void showConfirmMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setNegativeButton(requireContext().getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				resetFormFields();

			}
		});

		builder.create().show();
	}

	/**
	 * Runs only online and only while the form is visible. Both branches reject a missing required
	 * field, an unset date, a zero_day duration or no duration type; the branch for hidden details
	 * also applies the attachment-days rule and the ten-digit number check before submitting.
	 */
	public final void validateAndSubmit() {
		if (AppUtils.isNetworkAvailable(getActivity())) {
			if (formLayout.getVisibility() == View.VISIBLE) {
				if (detailsLayout.getVisibility() == View.VISIBLE) {

					// Because && binds tighter than ||, this reads as any one of: a required field
					// empty, either date still equal to the hint, zero duration, or no duration
					// type chosen.
					if (	(mandatoryFields.get("remarks").equalsIgnoreCase("Y") && remarksEdit.getText().toString().equalsIgnoreCase("")) 
							|| 	(mandatoryFields.get("contactaddress").equalsIgnoreCase("Y") && contactAddressEdit.getText().toString().equalsIgnoreCase("")
							|| 	(mandatoryFields.get("contactnumber").equalsIgnoreCase("Y") && contactNumberEdit.getText().toString().equalsIgnoreCase("")) 
							|| 	(mandatoryFields.get("contactperson").equalsIgnoreCase("Y")&& contactPersonEdit.getText().toString().equalsIgnoreCase("")) 
							|| 	startDateText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_date))
							|| endDateText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_date))
							|| durationText.getText().toString().equalsIgnoreCase(getString(R.string.zero_day)) 
							|| durationTypeText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_type))
							) ) {

						AppUtils.showMessage(requireContext(), ResourceStrings.messageError);

					} else if (durationText.getText().toString().equalsIgnoreCase("00 Hour 00 Minute")) {

						AppUtils.showMessage(requireContext(), requireContext().getString(R.string.txt_leave_duration));

					} else {
						// Leave groups treated as medical need an attachment path when the type's
						// isMandatoryFileAttach flag is "Y".
						if (leaveTypeKey.equalsIgnoreCase("MEDICAL")
								|| leaveTypeKey.equalsIgnoreCase("HOSPLZN")
								|| leaveTypeKey.equalsIgnoreCase("Hospitalization")
								|| leaveTypeKey.equalsIgnoreCase("Medical Leave")) {
							if ((mandatoryFields.get("isMandatoryFileAttach").equalsIgnoreCase("Y")
									&& attachmentPath.equalsIgnoreCase(""))) {
								AppUtils.showMessage(requireContext(), ResourceStrings.messageDefault);
							} else {
								float durationVal = Float.parseFloat(durationText.getText().toString());
								if ( durationVal > 2) {
									submitLeave();
								} else {
									submitLeave();
								}
							}
						} else {
							submitLeave();
						}
					}
				} else {
					// Any exception in this branch, such as a non-numeric duration or a missing
					// flag, is printed by the catch below and nothing is submitted.
					try {

                        if (	(mandatoryFields.get("remarks").equalsIgnoreCase("Y") && remarksEdit.getText().toString().equalsIgnoreCase("")) 
                                || 	(mandatoryFields.get("contactaddress").equalsIgnoreCase("Y") && contactAddressEdit.getText().toString().equalsIgnoreCase("")
                                || 	(mandatoryFields.get("contactnumber").equalsIgnoreCase("Y") && contactNumberEdit.getText().toString().equalsIgnoreCase("")) 
                                || 	(mandatoryFields.get("contactperson").equalsIgnoreCase("Y")&& contactPersonEdit.getText().toString().equalsIgnoreCase("")) 
                                || 	startDateText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_date))
                                || endDateText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_date))
                                || durationText.getText().toString().equalsIgnoreCase(getString(R.string.zero_day)) 
                                || durationTypeText.getText().toString().equalsIgnoreCase(getString(R.string.hint_select_type))
                                )) {
							hideLoadingDialog();
							Context context = requireContext();
							AppUtils.showMessage(context, context.getResources().getString(R.string.txt_mandatory_fields_missing));

						} else {

							// A file is needed when the type requires one and the duration reaches
							// the day threshold: threshold "3" with duration "3" gives 3.0 >= 3,
							// so an empty file name stops submission here.
							if((mandatoryAttach.equalsIgnoreCase("Y") && Double.parseDouble(durationText.getText().toString()) >= Integer.parseInt(mandatoryFields.get("isMandatoryFileAttDays")) &&  (attachmentFileName.equalsIgnoreCase("") || attachmentFileName.equalsIgnoreCase(null)))) {

									AppUtils.showMessage(requireContext(), "Please upload document");
									return;


							}
							// The number is checked for exactly ten digits only when the type
							// marks it as required.
							if (mandatoryFields.get("contactnumber").equalsIgnoreCase("Y") && isContactNumberValid() == false) {
								hideLoadingDialog();
								Context context = requireContext();
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_invalid_contact_number));
								return;
							}

							if (durationText.getText().toString().equalsIgnoreCase("00 Hour 00 Minute")) {
								hideLoadingDialog();
								AppUtils.showMessage(requireContext(),requireContext().getString(R.string.txt_leave_duration));

							} else if (leaveTypeKey.equalsIgnoreCase("MEDICAL")
									|| leaveTypeKey.equalsIgnoreCase("HOSPLZN")
									|| leaveTypeKey.equalsIgnoreCase("Hospitalization")
									|| leaveTypeKey.equalsIgnoreCase("Medical Leave")) {
								if ((mandatoryFields.get("isMandatoryFileAttach").equalsIgnoreCase("Y")
										&& attachmentPath.equalsIgnoreCase(""))) {
									hideLoadingDialog();
									AppUtils.showMessage(requireContext(), ResourceStrings.messageDefault);

								} else {

									float durationVal = Float.parseFloat(durationText.getText().toString());
									if (durationVal > 2) {
										submitLeave();
									} else {
										submitLeave();
									}
								}
							} else {
								submitLeave();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} else {
				Log.i("msg", "data not available");
			}

		} else {
			Context context = getActivity();
			AppUtils.showMessage(context, context.getResources().getString(R.string.txt_no_internet_conn));
		}
	}

	/**
	 * Asks the server for the leave duration of the current dates, type and duration type.
	 * paramType picks what is written back: "Day" writes durationDays, "Time" writes durationTime,
	 * and any other text, as the date listeners pass, writes durationDays only when start, end and
	 * duration-type texts are non-empty. No loading dialog is shown, so neither listener hides
	 * one.
	 */
	public final void calculateDays(final String paramType) {
		if (AppUtils.isNetworkAvailable(requireContext())) {
			String time1 = startTimeText.getText().toString();
			String[] startTimeHourMinute = time1.split(":", 2);

			String time2 = endTimeText.getText().toString();
			String[] endTimeHourMinute = time2.split(":", 2);
			JSONObject requestObject = new JSONObject();
			try {
				requestObject.put("employeeOid", userSession.getEmployeeOid());
				requestObject.put("startDate", startDateText.getText().toString());
				requestObject.put("endDate", endDateText.getText().toString());
				requestObject.put("leaveTypeOid", leaveTypeOid);
				// Day-based types send empty shift fields; otherwise the "HH:mm" texts are split
				// and sent with shiftTime, using the start date as the shift's effective date.
				if (durationType.equalsIgnoreCase("0") || durationType.equalsIgnoreCase("1") || durationType.equalsIgnoreCase("2")) {
					requestObject.put("shiftEffectiveStartDate", "");
					requestObject.put("shiftTime", "");
					requestObject.put("shiftStartHours", "");
					requestObject.put("shiftStartMins", "");
					requestObject.put("shiftEndHours", "");
					requestObject.put("shiftEndMins", "");
				} else {
					requestObject.put("shiftEffectiveStartDate", startDateText.getText().toString());
					requestObject.put("shiftTime", shiftTime);
					requestObject.put("shiftStartHours", startTimeHourMinute[0]);
					requestObject.put("shiftStartMins", startTimeHourMinute[1]);
					requestObject.put("shiftEndHours", endTimeHourMinute[0]);
					requestObject.put("shiftEndMins", endTimeHourMinute[1]);
				}
				requestObject.put("continuous", "N");
				requestObject.put("leaveDurationType", durationType);
				requestObject.put("radMELContinuous", "");
				requestObject.put("sharing", "");

			} catch (Exception e) {
				e.printStackTrace();
			}

			JsonObjectRequest calculateDaysJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/applyLeave/calculateDays", requestObject, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						if (paramType.equalsIgnoreCase("Day")) {
							String duration = response.getString("durationDays");

							durationText.setText(duration);
						} else if (paramType.equalsIgnoreCase("Time")) {
							String time = response.getString("durationTime");
							// The server's "null Hour null Minute" is replaced by the zero text
							// that validateAndSubmit rejects.
							if (time.equalsIgnoreCase("null Hour null Minute"))
								durationText.setText("00 Hour 00 Minute");
							else
								durationText.setText(time);
						} else {
							if (!startDateText.getText().toString().equalsIgnoreCase("")
									&& !endDateText.getText().toString().equalsIgnoreCase("")
									&& !durationTypeText.getText().toString().equalsIgnoreCase(""))

							{
								String duration = response.getString("durationDays");

								durationText.setText(duration);
							}

						}

						String selectedDateString = durationTypeText.getText().toString() + "==" + startDateText.getText().toString();

						String logStr = "" + selectedDateString;

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Context context = requireContext();
					if ((error.networkResponse != null) && (error.networkResponse.data != null)) {

						if (error.networkResponse.statusCode == 422) {
							String errorMessageString = new String(error.networkResponse.data);
							try {
								JSONObject jsonObject = new JSONObject(errorMessageString);
								if (jsonObject.has("description")) {
									String errorMsg = jsonObject.getString("description");
									if (!errorMsg.equalsIgnoreCase(""))
										showErrorMessage(errorMsg);
									else
										AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));

								} else {
									AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								}
							} catch (Exception e) {
								AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
								e.printStackTrace();
							}
						}
					} else {
						AppUtils.showMessage(context, context.getResources().getString(R.string.txt_network_error));
					}

				}
			})

			{
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("Accept", "application/json");
					headers.put("corporationCode", userSession.getCorporationCode());
					headers.put("companyCode", userSession.getCompanyCode());
					headers.put("countryCode", userSession.getCountryCode());
					headers.put("nameOfdb", "demodb");
					headers.put("locale", userSession.getLocale());
					return headers;
				}

			};

			VolleyQueue.getInstance(requireContext()).addToRequestQueue(calculateDaysJsonObjectRequest);
		} else {

			Context context = requireContext();
			AppUtils.showMessage(context, context.getResources().getString(R.string.txt_no_internet_conn));

		}
	}

	/**
	 * True when the picked time lies strictly between the shift's start and end. With characters
	 * 0–3 reading 0900 and 5–8 reading 1800, 9:30 returns true while 9:00 and 18:00 return false
	 * since both ends are exclusive. A null or shorter shiftTime throws, is caught and returns
	 * false.
	 */
	public boolean isTimeWithinShift(int hourOfDay, int minute) {
		boolean status = false;

		try {

			String exp1 = shiftTime.substring(0, 4);
			String Hour = exp1.substring(0, 2);
			String min = exp1.substring(2, 4);
			String combination1 = Hour + ":" + min + ":00";

			String _24HourTime1 = combination1;
			SimpleDateFormat _24HourSDF1 = new SimpleDateFormat("HH:mm:ss");
			Date _24HourDt1 = _24HourSDF1.parse(_24HourTime1);
			Calendar startCalCheck = Calendar.getInstance();
			startCalCheck.setTime(_24HourDt1);

			// All three calendars move by the same one day, so only the time of day decides; a
			// shift such as 2200 to 0600 has its end before its start, and no time passes both
			// tests.
			startCalCheck.add(Calendar.DAY_OF_MONTH, 1);

			String exp2 = shiftTime.substring(5, 9);
			Hour = exp2.substring(0, 2);
			min = exp2.substring(2, 4);
			String combination2 = Hour + ":" + min + ":00";

			String _24HourTime2 = combination2;

			Date _24HourDt2 = _24HourSDF1.parse(_24HourTime2);
			Calendar endCalCheck = Calendar.getInstance();
			endCalCheck.setTime(_24HourDt2);

			endCalCheck.add(Calendar.DAY_OF_MONTH, 1);

			// The picked time is built without zero padding, for example "9:5:00"; the HH:mm:ss
			// parse still reads it as 09:05.
			String systemTimeNewInput = (hourOfDay+":"+minute+":00");

			Date _24HourDt3 = _24HourSDF1.parse(systemTimeNewInput);
			Calendar userCalCheck = Calendar.getInstance();
			userCalCheck.setTime(_24HourDt3);

			userCalCheck.add(Calendar.DAY_OF_MONTH, 1);
			
			Date startTime = startCalCheck.getTime();
			Date endTime = endCalCheck.getTime();
			Date userTime = userCalCheck.getTime();
			
			if(userTime.after(startTime) && userTime.before(endTime))
				status = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return status;
	}
}
