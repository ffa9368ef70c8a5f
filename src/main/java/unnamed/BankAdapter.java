/*
 * Shows bank-detail rows in a RecyclerView and writes each row's edits back into the list given to
 * setItems. setItems supplies the rows, the flag and the MICR length, and setEditable and
 * setRemInfo change how rows are bound. Each change to a bound value field flows through an
 * ItemTextWatcher into items.get(position).value. The flagged state, set by setItems or by the row
 * toggle, cuts the visible count to about half the list. In edit mode each row's key picks its
 * input type and length filters.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared with the caller; afterTextChanged changes its entries in place, so
     * getItems returns the user's edits.
     */
    public ArrayList<BankField> items;
    public final Context context;
    public BankInfo salInfo;
    public BankInfo remInfo;
    public ItemClickListener itemClickListener;
    /**
     * When true, only the first items.size()/2 + 1 rows are shown; both setItems and the toggle
     * listener change it.
     */
    public boolean flagged;
    public final LayoutInflater inflater;
    /**
     * While true, the toggle listener ignores check changes.
     */
    public boolean ignoringCheck;
    public boolean editable;

    /**
     * Per-key filter sets used in edit mode. The salary and remittance sets start at 11 for IFSC
     * codes and 20 for account numbers, and noFilters is the empty set used for every other row.
     */
    public InputFilter[] salIfscFilters;
    public InputFilter[] remIfscFilters;
    public InputFilter[] salAccFilters;
    public InputFilter[] remAccFilters;
    /**
     * Set only by setItems, from its micrCount argument.
     */
    public InputFilter[] micrFilters;
    public InputFilter[] noFilters;


    public BankAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        salIfscFilters = AppUtils.codeFilters(11);
        remIfscFilters = AppUtils.codeFilters(11);
        salAccFilters = AppUtils.lengthFilters(20);
        remAccFilters = AppUtils.lengthFilters(20);
        noFilters = new InputFilter[0];
    }

    /**
     * Example: with 9 items and flagged true, 9/2 + 1 = 4 + 1 = 5 rows are shown; with flagged
     * false, all 9 are shown.
     */
    public final int countItems() {
        if (items == null) return 0;
        return flagged ? items.size() / 2 + 1 : items.size();
    }

    public BankInfo getSalInfo() {
        return salInfo;
    }

    public ArrayList<BankField> getItems() {
        return items;
    }

    public BankInfo getRemInfo() {
        return remInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_bankdetails, null));
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Removes the previous watcher before the setText calls below. setText fires
            // afterTextChanged, so the old watcher would otherwise copy this row's value into the
            // item at its old position.
            viewHolder.unbindWatcher();
            // Only the first row shows the salary-bank label above it; every other row hides it.
            if (position == 0) {
                viewHolder.labelLayout.setVisibility(View.VISIBLE);
                viewHolder.labelView.setText(context.getString(R.string.salary_bank));
                viewHolder.valueField.setVisibility(View.VISIBLE);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                viewHolder.valueField.setText(items.get(position).value);
                viewHolder.valueField.setEnabled(editable);
                viewHolder.toggle.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.valueField.setVisibility(View.VISIBLE);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.labelLayout.setVisibility(View.GONE);
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                viewHolder.valueField.setText(items.get(position).value);
                viewHolder.valueField.setEnabled(editable);
                viewHolder.toggle.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // Edit mode resets each row to enabled plain text with no filters, then narrows it by
            // key, compared case-insensitively; keys not listed keep that plain setup. Outside
            // edit mode the field stays disabled with noFilters.
            if (editable) {
                viewHolder.valueField.setEnabled(true);
                viewHolder.valueField.setHint("Add text");
                viewHolder.valueField.setTextColor(Color.BLACK);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.valueField.setFocusableInTouchMode(editable);
                viewHolder.valueField.setInputType(InputType.TYPE_CLASS_TEXT);
                // Bank-name rows are not focusable in touch mode, so a tap does not start typing;
                // it goes to onClick, which reports the position to itemClickListener.
                if (items.get(position).key.equalsIgnoreCase("bankName") || items.get(position).key.equalsIgnoreCase("remBankCode")) {
                    viewHolder.valueField.setFocusableInTouchMode(false);
                    viewHolder.valueField.setFilters(noFilters);
                    viewHolder.valueField.setTextColor(Color.BLACK);
                } else if (items.get(position).key.equalsIgnoreCase("micrCode") || items.get(position).key.equalsIgnoreCase("remmicrCode")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewHolder.valueField.setFilters(micrFilters);
                } else if (items.get(position).key.equalsIgnoreCase("salIFSCCode")) {
                    viewHolder.valueField.setFilters(salIfscFilters);
                } else if (items.get(position).key.equalsIgnoreCase("salBankAcNo")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewHolder.valueField.setFilters(salAccFilters);
                } else if (items.get(position).key.equalsIgnoreCase("remIFSCCode")) {
                    viewHolder.valueField.setFilters(remIfscFilters);
                } else if (items.get(position).key.equalsIgnoreCase("remBankAcNo")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewHolder.valueField.setFilters(remAccFilters);
                }
            }

            // Attaches a new watcher only after all text is set, so later typing updates the item
            // but binding does not.
            viewHolder.bindWatcher();
        }
    }

    public void setItems(ArrayList<BankField> items, boolean bankFlagged, ArrayList<BankInfo> bankInfo, String micrCount) {
        // A null list is ignored, leaving the previous items, flag and MICR filters in place.
        if (items != null) {
            this.items = items;
            this.flagged = bankFlagged;
            // A micrCount that is not a decimal (the no-bank message) leaves the MICR field unfiltered.
            micrFilters = micrCount.matches("\\d+") ? AppUtils.lengthFilters(Integer.parseInt(micrCount)) : noFilters;
            notifyDataSetChanged();
        }
    }

    public void setRemInfo(BankInfo remInfo) {
        this.remInfo = remInfo;
        if (remInfo != null && remInfo.accountNoLength != null) {
            // Banks of the personal-info list carry no lengths and keep the default filters; new
            // filters apply only to rows bound later.
            remAccFilters = AppUtils.lengthFilters(Integer.parseInt(remInfo.accountNoLength));
            remIfscFilters = AppUtils.codeFilters(Integer.parseInt(remInfo.ifscLength));
        }
    }


    /**
     * Rebinds every row so the enabled state, hint and filters follow the new mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Only stores the info; the salary filters keep their constructor defaults.
     */
    public void setSalInfo(BankInfo salInfo) {
        this.salInfo = salInfo;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public TextView titleView;
        public EditText valueField;
        public LinearLayout labelLayout;
        public TextView labelView;
        public SwitchCompat toggle;
        public View divider;
        public ItemTextWatcher watcher;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleView);
            valueField = view.findViewById(R.id.valueField);
            labelLayout = view.findViewById(R.id.labelLayout);
            labelView = view.findViewById(R.id.labelView);
            toggle = view.findViewById(R.id.toggle);
            divider = view.findViewById(R.id.divider);
            valueField.setOnClickListener(this);
            toggle.setOnCheckedChangeListener(this);
        }

        public void unbindWatcher() {
            if (watcher != null) {
                valueField.removeTextChangedListener(watcher);
            }
        }

        public void bindWatcher() {
            // Captures the adapter position at bind time; the watcher writes into that index until
            // the row is bound again.
            watcher = new ItemTextWatcher(getAdapterPosition());
            valueField.addTextChangedListener(watcher);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Setting flagged and rebinding changes getItemCount, for example from 9 to 5 rows for
            // a 9-item list.
            if (!ignoringCheck) {
                flagged = b;
                BankAdapter.this.notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public class ItemTextWatcher implements TextWatcher {

        public int position;

        public ItemTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Copies the field's full text into the bound item on each edit.
            items.get(position).value = editable.toString();
        }
    }
}
