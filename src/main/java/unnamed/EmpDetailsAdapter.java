/*
 * RecyclerView adapter that shows DetailField rows as a label plus an EditText and writes edits
 * back into those same DetailField objects. Each bind detaches the row's old ItemTextWatcher,
 * resets and reconfigures the EditText, then attaches a fresh watcher, so recycled views keep no
 * settings or listeners from an earlier row. The editable flag locks or unlocks the whole list, an
 * editFlag of "N" keeps a row read-only, and the keys mobileNo, panNo and uanNo choose input
 * filters. Taps on a value field reach the OnEmpItemClickListener with the row position.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class EmpDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public boolean editable;

    public ArrayList<DetailField> items;
    public OnEmpItemClickListener listener;

    public InputFilter[] mobileFilters;
    public InputFilter[] panFilters;
    public InputFilter[] defaultFilters;

    public EmpDetailsAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Mobile numbers are capped at 12 characters and pass through the number filter; uanNo
        // rows reuse this same array.
        mobileFilters = new InputFilter[]{new InputFilter.LengthFilter(12), AppUtils.getNumberFilter()};

        // PAN values are capped at 10 characters, forced to upper case, then passed to the PAN
        // filter.
        panFilters = new InputFilter[]{new InputFilter.LengthFilter(10), new InputFilter.AllCaps(), AppUtils.getPanFilter()};

        defaultFilters = new InputFilter[]{};
    }

    public void setListener(OnEmpItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_recyclerview, null);
        return new FieldViewHolder(view);
    }

    /**
     * Keeps the caller's list itself, so text typed into rows changes the caller's DetailField
     * objects, and getItems returns that same list.
     */
    public void setItems(ArrayList<DetailField> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<DetailField> getItems() {
        return items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        FieldViewHolder holder = (FieldViewHolder) holder1;
        // Detaching the watcher before the setText calls below matters: otherwise the new text
        // would be written into the item at the position this view showed before.
        holder.unbindWatcher();
        // Asterisks are stripped from labels, e.g. "Name *" becomes "Name".
        holder.labelView.setText(items.get(position).label.replace("*", "").trim());

        holder.valueView.setFocusableInTouchMode(true);
        holder.valueView.setEnabled(editable);

        // The mandatory hint appears only on rows the user may edit; read-only rows and a locked
        // list get no hint.
        holder.valueView.setHint(editable && !items.get(position).editFlag.equalsIgnoreCase("N") ? context.getString(R.string.mandatory) : "");
        holder.valueView.setFilters(defaultFilters);
        holder.valueView.setInputType(InputType.TYPE_CLASS_TEXT);
        holder.valueView.setTextColor(editable ? Color.BLACK : Color.parseColor("#A1A1A1"));
        holder.valueView.setText(items.get(position).value);

        if (editable) {
            holder.valueView.setFocusableInTouchMode(editable);

            // Rows marked "N" stay disabled and grey even when the list is editable.
            if (items.get(position).editFlag.equalsIgnoreCase("N")) {
                holder.valueView.setEnabled(false);
                holder.valueView.setTextColor(Color.parseColor("#A1A1A1"));
            } else if (items.get(position).key.equalsIgnoreCase("doj") || items.get(position).key.equalsIgnoreCase("dob") || items.get(position).key.equalsIgnoreCase("sex")) {
                holder.valueView.setFocusableInTouchMode(false);
                holder.valueView.setText(items.get(position).value.trim());
            } else if (items.get(position).key.equalsIgnoreCase("mobileNo")) {
                holder.valueView.setFilters(mobileFilters);
                holder.valueView.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (items.get(position).key.equalsIgnoreCase("panNo")) {
                holder.valueView.setFilters(panFilters);
            } else if (items.get(position).key.equalsIgnoreCase("uanNo")) {
                holder.valueView.setFilters(mobileFilters);
                holder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        // The new watcher captures the holder's adapter position at this moment and writes edits
        // to that item.
        holder.bindWatcher();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }


    public class FieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView labelView;
        public EditText valueView;
        public ItemTextWatcher watcher;

        public FieldViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.tv_label0);
            valueView = (EditText) itemView.findViewById(R.id.et_value);
            valueView.setOnClickListener(this);
        }

        public void unbindWatcher() {
            if (watcher != null) {
                valueView.removeTextChangedListener(watcher);
            }
        }

        public void bindWatcher() {
            watcher = new ItemTextWatcher(getAdapterPosition());
            valueView.addTextChangedListener(watcher);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }

    }

    public class ItemTextWatcher implements TextWatcher {
        public int position;

        public ItemTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Replaces the stored value on each edit, so the item holds the latest text for its
            // row.
            items.get(position).value = s.toString();
        }
    }


    public interface OnEmpItemClickListener {
        public void onItemClick(int position);
    }
}
