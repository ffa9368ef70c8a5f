/*
 * A form for entering a time record: a description and date given at creation, an option picked
 * from a string array, and in and out times chosen with time pickers. The constructor keeps the
 * description, date and submit callback in fields and also puts the description and date in the
 * arguments. onCreateView rereads them from the arguments and creates SubmitAction with this
 * fragment and the callback. It then runs initViews before bindData, because bindData writes into
 * the views that initViews looks up. The done menu item calls presenter.submit, and the view
 * getters map option, in time, description and out time to getDisplayName, getToken, getUserId and
 * getCode.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.norvenexHRIS.R;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvenex.norvenexHRIS.presentation.ui.fragments.TimePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeEntryFragment extends BaseFragment implements ProfileView
{
	public EditText descriptionEdit;

	public SubmitAction presenter;

	public EditText timeInEdit;
	public EditText timeOutEdit;
	public TextView dateView;
	public EditText optionEdit;
	/**
	 * Loaded from R.array.timeOptions in initViews; the option dialog lists these entries and
	 * copies the chosen one into optionEdit.
	 */
	public CharSequence[] options;

	public String description;
	public String dateText;
	/**
	 * Set only by the three-argument constructor; a fragment built with the no-argument
	 * constructor passes null to SubmitAction.
	 */
	public SubmitAction.OnSubmitListener listener;

	public View rootView;

	/**
	 * A single listener shared by the option field and both time fields, which chooses its action
	 * by view id; any other id does nothing.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.option:
					showOptionDialog();
					break;
				case R.id.inTime:
					showTimeInPicker();
					break;
				case R.id.outTime:
					showTimeOutPicker();
					break;
				default:
					break;
			}

		}
	};

	public TimePickerDialog.OnTimeSetListener timeInListener = new TimePickerDialog.OnTimeSetListener()
	{
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute)
		{
			try
			{
				// Builds an unpadded string such as 9:5:00, which the HH:mm:ss pattern parses; the
				// result is then reformatted as 09:05.
				String time = hourOfDay + ":" + minute + ":" + "00";
				SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
				Date date = displayFormat.parse(time);
				displayFormat.applyPattern("HH:mm");
				time = displayFormat.format(date).toLowerCase();
				timeInEdit.setText(time);
			}
			catch (Exception e)
			{
				// Parse failures are printed, and the field keeps its old text.
				e.printStackTrace();
			}

		}
	};

	public TimePickerDialog.OnTimeSetListener timeOutListener = new TimePickerDialog.OnTimeSetListener()
	{
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute)
		{
			try
			{
				// Uses the same formatting as the in-time listener but writes the result to
				// timeOutEdit.
				String time = hourOfDay + ":" + minute + ":" + "00";
				SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
				Date date = displayFormat.parse(time);
				displayFormat.applyPattern("HH:mm");
				time = displayFormat.format(date).toLowerCase();
				timeOutEdit.setText(time);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	};

	/**
	 * Values are kept in fields, with description and date also in the arguments, and read by
	 * bindData and the presenter when the view is created.
	 */
	public TimeEntryFragment()
	{
	}

	/**
	 * The description and date also go into the arguments, which the platform restores when it
	 * recreates the fragment through the no-argument constructor; the callback is kept only in the
	 * field.
	 */
	public TimeEntryFragment(String description, String date, SubmitAction.OnSubmitListener callback)
	{
		this.description = description;
		listener = callback;
		dateText = date;
		Bundle args = new Bundle();
		args.putString("description", description);
		args.putString("date", date);
		setArguments(args);
	}

	/**
	 * Choosing an item copies its text into optionEdit; Cancel only dismisses the dialog.
	 */
	public final void showOptionDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.select));
		builder.setItems(options, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				optionEdit.setText(options[which].toString());
			}
		});

		builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	public final void showTimeInPicker()
	{
		TimePickerFragment timeFragment = new TimePickerFragment();
		// The picker opens at the current hour and minute, which are passed in the arguments
		// bundle.
		final Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		Bundle bundle = new Bundle();
		bundle.putInt("hour", hour);
		bundle.putInt("minute", minute);
		bundle.putString("inputDateType", "timeIn");
		timeFragment.setArguments(bundle);
		timeFragment.setTimeInListener(timeInListener);
		timeFragment.show(getActivity().getFragmentManager(), "In Time");

	}

	public final void showTimeOutPicker()
	{
		TimePickerFragment timeFragment = new TimePickerFragment();
		final Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		Bundle bundle = new Bundle();
		bundle.putInt("hour", hour);
		bundle.putInt("minute", minute);
		bundle.putString("inputDateType", "timeIn");
		timeFragment.setArguments(bundle);
		// Registers the out-time listener, so the chosen time appears in timeOutEdit.
		timeFragment.setTimeInListener(timeOutListener);
		timeFragment.show(getActivity().getFragmentManager(), "Time Out");

	}

	public final void bindData()
	{
		// The description is treated as HTML, so tags are rendered and entities are decoded.
		descriptionEdit.setText(Html.fromHtml(description));

		// Expects day/month/year followed by a day name and displays day, short month name and
		// year; if parsing fails, the raw text is shown instead.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy EEE");
		try
		{
			Date date = sdf.parse(dateText);
			sdf.applyPattern("dd MMM yyyy");
			String formatedDate = sdf.format(date);
			dateView.setText(formatedDate);
		}
		catch (ParseException e)
		{
			System.out.println(e);
			dateView.setText(dateText);
		}
	}

	public static BaseFragment newInstance(String description, String date, SubmitAction.OnSubmitListener listener)
	{
		return new TimeEntryFragment(description, date, listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		rootView = inflater.inflate(R.layout.fragment_time_entry, null);

		// Values from the arguments replace the fields, so they survive recreation of the
		// fragment.
		if (getArguments() != null)
		{
			description = getArguments().getString("description");
			dateText = getArguments().getString("date");
		}

		// A new presenter is created on each onCreateView, using the current listener field.
		presenter = new SubmitAction(this, listener);

		initViews(rootView);
		bindData();

		return rootView;
	}

	public final void initViews(View rootView)
	{
		// Required so that onCreateOptionsMenu is called and the done item appears.
		setHasOptionsMenu(true);
		descriptionEdit = (EditText) rootView.findViewById(R.id.input_desc);
		timeInEdit = (EditText) rootView.findViewById(R.id.inTime);
		timeInEdit.setOnClickListener(clickListener);
		timeOutEdit = (EditText) rootView.findViewById(R.id.outTime);
		timeOutEdit.setOnClickListener(clickListener);
		dateView = (TextView) rootView.findViewById(R.id.date);
		optionEdit = (EditText) rootView.findViewById(R.id.option);
		optionEdit.setOnClickListener(clickListener);

		options = getResources().getStringArray(R.array.timeOptions);
	}

	@Override
	public boolean allowsBack()
	{
		return true;
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Removes items added by other fragments or the activity before the done menu is inflated.
		menu.clear();
		inflater.inflate(R.menu.menu_child_action_done, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == R.id.action_settings_child_done)
		{
			// The done item is handled here; any other item goes to super.
			presenter.submit();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getDisplayName()
	{
		return optionEdit.getText().toString();
	}

	@Override
	public String getToken()
	{
		return timeInEdit.getText().toString();
	}

	@Override
	public void clear()
	{
		// Only the description is cleared; the times, option and date remain.
		descriptionEdit.setText("");
	}

	@Override
	public String getUserId()
	{
		return descriptionEdit.getText().toString();
	}

	@Override
	public String getScreenTitle()
	{
		return getString(R.string.title_submit);
	}

	@Override
	public String getCode()
	{
		return timeOutEdit.getText().toString();
	}
}
