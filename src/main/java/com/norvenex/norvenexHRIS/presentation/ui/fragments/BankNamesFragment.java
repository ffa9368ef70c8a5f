/*
 * Shows a dialog listing the name of each BankInfo in order. When a name is tapped, it reports the
 * tapped position to the SelectionListener and closes. Because the order matches, the position can
 * be used directly as an index into items. The cancel button only dismisses the dialog.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvenex.norvenexHRIS.R;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import unnamed.BankInfo;

public class BankNamesFragment extends DialogFragment {

	public ArrayList<BankInfo> items;
	/**
	 * Tag string available to callers when they show or look up this dialog.
	 */
	public static String TAG = "DialogMyListFragment";
	public SelectionListener  selectionListener;
	/**
	 * Items are supplied through this constructor; the list shows each BankInfo name in the
	 * same order, so the selected position indexes straight into items.
	 */
	public BankNamesFragment(ArrayList<BankInfo> items) {
		this.items = items;
	}
	/**
	 * Used by the framework when it re-creates the fragment; no items are available then.
	 */
	public BankNamesFragment() {
	}
	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle(getString(R.string.card_view_pick_one_dialog_title));
		ListView list = new ListView(getActivity());

		// When the no-argument constructor was used, items is still null here. An empty list makes
		// the dialog open with no entries instead of failing.
		if (items == null) {
			items = new ArrayList<BankInfo>();
		}
		List<String> labelBankTypeList =  new ArrayList<String>();
		for (int j = 0; j < items.size(); j++) {
			labelBankTypeList.add(items.get(j).name);
		}
		list.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, labelBankTypeList));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The listener is optional. If none is set, tapping a name only closes the dialog.
				if (getSelectionListener(BankNamesFragment.this) != null) {
					getSelectionListener(BankNamesFragment.this).onSelected(position);
				}
				// Dismisses the dialog after the listener runs, so the listener still sees the
				// dialog open.
				getDialog().dismiss();
			}

		});
		alert.setView(list);
		alert.setNegativeButton(getString(R.string.card_view_pick_one_cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}

		});
		return alert.create();
	}
	public static SelectionListener getSelectionListener(
			BankNamesFragment fragment) {
		return fragment.selectionListener;
	}

	public interface SelectionListener {
		public void onSelected(int position);
	}
}
