/*
 * Binds form rows of bank details to a RecyclerView and picks each row's layout by its key: salary
 * and remittance bank headers, a toggle row for salAcRemAcFlg, and plain label-value rows. The
 * flagged state links three things: the toggle, the Y/N value stored in that row, and the visible
 * count, which drops to items.size()/2 + 1 when flagged. setSalInfo and setRemInfo replace the
 * account and IFSC filters using the bank's lengths, and setItems sets the MICR filters. These
 * apply to rows bound afterwards in edit mode. Edits flow back through an ItemTextWatcher into the
 * FormEntry values of the caller's list.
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

public class BankDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caller's list; each item is cast to FormEntry when bound or edited, and afterTextChanged
     * writes edits into it in place.
     */
    public ArrayList<FormItem> items;
    public final Context context;
    public BankInfo salInfo;
    public BankInfo remInfo;
    public ItemClickListener itemClickListener;
    /**
     * Shown as the toggle's state, and stored as Y or N in the salAcRemAcFlg row on each bind.
     */
    public boolean flagged;
    public final LayoutInflater inflater;
    /**
     * Set true only around setChecked during binding, so a programmatic check does not count as a
     * user change.
     */
    public boolean ignoringCheck;
    public boolean editable;

    /**
     * Defaults of 11 for IFSC codes and 20 for account numbers, which setSalInfo and setRemInfo
     * replace.
     */
    public InputFilter[] salIfscFilters;
    public InputFilter[] remIfscFilters;
    public InputFilter[] salAccFilters;
    public InputFilter[] remAccFilters;
    public InputFilter[] micrFilters;
    public InputFilter[] noFilters;


    public BankDetailsAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        salIfscFilters = AppUtils.codeFilters(11);
        remIfscFilters = AppUtils.codeFilters(11);
        salAccFilters = AppUtils.lengthFilters(20);
        remAccFilters = AppUtils.lengthFilters(20);
        noFilters = new InputFilter[0];
    }

    /**
     * Example: 11 items with flagged true gives 11/2 + 1 = 6 rows, so items from index 6 on are
     * never bound; with flagged false, all 11 show.
     */
    public final int countItems() {
        if (items == null) return 0;
        return flagged ? items.size() / 2 + 1 : items.size();
    }

    public BankInfo getSalInfo() {
        return salInfo;
    }

    public ArrayList<FormItem> getItems() {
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
            // Unbinds first because setText fires the watcher, which would otherwise write this
            // row's text into the item at the holder's old position.
            viewHolder.unbindWatcher();
            // The row type comes from the item's key rather than its position, so header and
            // toggle rows can sit anywhere in the list.
            if (((FormEntry) items.get(position)).key.equalsIgnoreCase("salBankCode")) {
                viewHolder.labelLayout.setVisibility(View.VISIBLE);
                viewHolder.labelView.setText(context.getString(R.string.salary_bank));
                viewHolder.valueField.setVisibility(View.VISIBLE);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                // Asterisks are stripped only from the displayed text. The stored value keeps them
                // until the user edits the field, at which point the watcher stores the shown
                // text.
                viewHolder.valueField.setText(((FormEntry) items.get(position)).value.replace("*", ""));
                viewHolder.valueField.setEnabled(editable);
                viewHolder.toggle.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("remBankCode")) {
                viewHolder.labelLayout.setVisibility(View.VISIBLE);
                viewHolder.labelView.setText(context.getString(R.string.remittance_bank));
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                viewHolder.valueField.setVisibility(View.VISIBLE);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.valueField.setText(((FormEntry) items.get(position)).value.replace("*", ""));
                viewHolder.valueField.setEnabled(editable);
                viewHolder.toggle.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("salAcRemAcFlg")) {
                viewHolder.labelLayout.setVisibility(View.GONE);
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                viewHolder.valueField.setVisibility(View.GONE);
                if (flagged) {
                    ((FormEntry) items.get(position)).value = "Y";
                    viewHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    ((FormEntry) items.get(position)).value = "N";
                    viewHolder.divider.setVisibility(View.GONE);
                }
                viewHolder.toggle.setVisibility(View.VISIBLE);
                // setChecked calls onCheckedChanged when the state differs. The flag makes that
                // call do nothing, so binding neither changes flagged nor calls
                // notifyDataSetChanged from inside a bind.
                ignoringCheck = true;
                viewHolder.toggle.setChecked(flagged);
                ignoringCheck = false;
                viewHolder.toggle.setEnabled(editable);
            } else {
                viewHolder.valueField.setVisibility(View.VISIBLE);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.labelLayout.setVisibility(View.GONE);
                viewHolder.titleView.setText(items.get(position).title.replace("*", ""));
                viewHolder.valueField.setText(((FormEntry) items.get(position)).value.replace("*", ""));
                viewHolder.valueField.setEnabled(editable);
                viewHolder.toggle.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // In edit mode each row is enabled as unfiltered plain text, then narrowed by key.
            // Other keys keep that setup, including salAcRemAcFlg, whose field is hidden.
            if (editable) {
                viewHolder.valueField.setEnabled(true);
                viewHolder.valueField.setHint("Add text");
                viewHolder.valueField.setTextColor(Color.BLACK);
                viewHolder.valueField.setFilters(noFilters);
                viewHolder.valueField.setFocusableInTouchMode(editable);
                viewHolder.valueField.setInputType(InputType.TYPE_CLASS_TEXT);
                // Bank-code rows cannot be focused by touch, so taps reach onClick and
                // itemClickListener instead of opening the keyboard.
                if (((FormEntry) items.get(position)).key.equalsIgnoreCase("salBankCode") || ((FormEntry) items.get(position)).key.equalsIgnoreCase("remBankCode")) {
                    viewHolder.valueField.setFocusableInTouchMode(false);
                    viewHolder.valueField.setFilters(noFilters);
                    viewHolder.valueField.setTextColor(Color.BLACK);
                } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("micrCode") || ((FormEntry) items.get(position)).key.equalsIgnoreCase("remmicrCode")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // micrFilters comes from the micrCount passed to setItems.
                    viewHolder.valueField.setFilters(micrFilters);
                } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("salIFSCCode")) {
                    viewHolder.valueField.setFilters(salIfscFilters);
                } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("salBankAcNo")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewHolder.valueField.setFilters(salAccFilters);
                } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("remIFSCCode")) {
                    viewHolder.valueField.setFilters(remIfscFilters);
                } else if (((FormEntry) items.get(position)).key.equalsIgnoreCase("remBankAcNo")) {
                    viewHolder.valueField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewHolder.valueField.setFilters(remAccFilters);
                }
            }

            // Binds a new watcher after all text is set, tied to the position captured in
            // bindWatcher.
            viewHolder.bindWatcher();
        }
    }

    public void setItems(ArrayList<FormItem> items, boolean bankFlagged, ArrayList<BankInfo> bankInfo, String micrCount) {
        // A null list changes nothing, including the flag and the MICR filters.
        if (items != null) {
            this.items = items;
            this.flagged = bankFlagged;
            // A micrCount that is not a decimal (the no-account message) leaves the MICR field unfiltered.
            micrFilters = micrCount.matches("\\d+") ? AppUtils.lengthFilters(Integer.parseInt(micrCount)) : noFilters;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the remittance filters using the bank's account and IFSC lengths; for example, an
     * accountNoLength of "18" yields lengthFilters(18). Rows already bound keep their old filters
     * until they are rebound.
     */
    public void setRemInfo(BankInfo remInfo) {
        this.remInfo = remInfo;
        if (remInfo != null) {
            remAccFilters = AppUtils.lengthFilters(Integer.parseInt(remInfo.accountNoLength));
            remIfscFilters = AppUtils.codeFilters(Integer.parseInt(remInfo.ifscLength));
        }
    }


    /**
     * Rebinds all rows so the enabled state, hints and filters follow the new mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Works like setRemInfo, but for the salary account and IFSC filters.
     */
    public void setSalInfo(BankInfo salInfo) {
        this.salInfo = salInfo;
        if (salInfo != null) {
            salAccFilters = AppUtils.lengthFilters(Integer.parseInt(salInfo.accountNoLength));
            salIfscFilters = AppUtils.codeFilters(Integer.parseInt(salInfo.ifscLength));
        }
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
            watcher = new ItemTextWatcher(getAdapterPosition());
            valueField.addTextChangedListener(watcher);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // A user toggle updates flagged and rebinds everything, which changes the row count
            // and rewrites the flag row's Y/N value.
            if (!ignoringCheck) {
                flagged = b;
                BankDetailsAdapter.this.notifyDataSetChanged();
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

        /**
         * Writes the field's whole text into the FormEntry at the watcher's position on every
         * change.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            ((FormEntry) items.get(position)).value = editable.toString();
        }
    }
}
