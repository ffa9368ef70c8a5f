/*
 * Binds a list of EmployeeField entries to label-and-input rows in a RecyclerView and writes each
 * edit back into that list. setEditable switches all rows between read-only and edit mode; in edit
 * mode, per-key rules set input filters or input types, or block typing so taps reach the click
 * listener. Each bind removes the row's old TextWatcher, sets the text, then attaches a new
 * watcher tied to that row's position, so only user edits change the items. getItems returns that
 * same list with the edited values.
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

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems; getItemCount reports 0 meanwhile.
     */
    public ArrayList<EmployeeField> items;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * False until setEditable is called; every bind reads it.
     */
    public boolean editable;
    /**
     * Up to 12 characters, passed through the shared numeric filter.
     */
    public InputFilter[] numericFilters;
    /**
     * Up to 10 characters, forced to upper case and passed through the alphanumeric filter.
     */
    public InputFilter[] capsFilters;
    /**
     * Empty array used to clear filters left on a recycled row.
     */
    public InputFilter[] noFilters;

    public ItemClickListener listener;
    /**
     * Receives the adapter position of a tapped input field.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public DetailsAdapter(Context context) {
        this.context = context;
        UserSession.getInstance(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        numericFilters = new InputFilter[2];
        numericFilters[0] = new InputFilter.LengthFilter(12);
        numericFilters[1] = AppUtils.createNumericFilter();

        capsFilters = new InputFilter[3];
        capsFilters[0] = new InputFilter.LengthFilter(10);
        capsFilters[1] = new InputFilter.AllCaps();
        capsFilters[2] = AppUtils.createAlphanumericFilter();

        noFilters = new InputFilter[0];
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_detail_field, null));
    }

    public void setItems(ArrayList<EmployeeField> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Recycled rows keep their old state, so the watcher is removed first, then filters, input
     * type, color and text are reset for every row before the key rules run; without that removal,
     * setText would write this row's text into another position's item. The label drops every "*",
     * and the hint appears only in edit mode for fields whose editable flag is not "N".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).unbindWatcher();
        ((ItemViewHolder)holder).label.setText(items.get(position).label.replace("*","").trim());

        ((ItemViewHolder)holder).input.setFocusableInTouchMode(true);
        ((ItemViewHolder)holder).input.setEnabled(editable); //set editable field
        ((ItemViewHolder)holder).input.setHint(editable && !items.get(position).editable.equalsIgnoreCase("N") ?
                context.getString(R.string.mandatory) : "");

        ((ItemViewHolder)holder).input.setFilters(noFilters);
        ((ItemViewHolder)holder).input.setInputType(InputType.TYPE_CLASS_TEXT);
        ((ItemViewHolder)holder).input.setTextColor(editable ? Color.BLACK : Color.parseColor("#A1A1A1"));
        ((ItemViewHolder)holder).input.setText(items.get(position).value);

        // In edit mode, "N" fields stay disabled and grey; the date and choice keys keep their
        // text but are not focusable in touch mode, so a tap fires the click listener instead of
        // opening the keyboard; mobileNo and uanNo take the 12-character numeric filters with
        // phone or number keyboards, and panNo takes the 10-character caps filters.
        if (editable){ //add filters
            ((ItemViewHolder)holder).input.setFocusableInTouchMode(editable);
            if (items.get(position).editable.equalsIgnoreCase("N")) {
                ((ItemViewHolder)holder).input.setEnabled(false);
                ((ItemViewHolder)holder).input.setTextColor(Color.parseColor("#A1A1A1"));
            }else if (items.get(position).key.equalsIgnoreCase("doj") ||
                    items.get(position).key.equalsIgnoreCase("dob") ||
                    items.get(position).key.equalsIgnoreCase("gender") ||
                    items.get(position).key.equalsIgnoreCase("bloodType") ||
                    items.get(position).key.equals("maritalStatus")){

                ((ItemViewHolder)holder).input.setFocusableInTouchMode(false);
                ((ItemViewHolder)holder).input.setText(items.get(position).value.trim());
            }
            else if (items.get(position).key.equalsIgnoreCase("mobileNo")){
                ((ItemViewHolder)holder).input.setFilters(numericFilters);
                ((ItemViewHolder)holder).input.setInputType(InputType.TYPE_CLASS_PHONE);

            }else if (items.get(position).key.equalsIgnoreCase("panNo")){
                ((ItemViewHolder)holder).input.setFilters(capsFilters);
            }else if (items.get(position).key.equalsIgnoreCase("uanNo")){
                ((ItemViewHolder)holder).input.setFilters(numericFilters);
                ((ItemViewHolder)holder).input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

        }
        ((ItemViewHolder)holder).bindWatcher();



    }

    /**
     * Rebinds every row so the new mode applies at once.
     */
    public void setEditable(boolean edit){
        this.editable = edit;
        notifyDataSetChanged();
    }

    public ArrayList<EmployeeField> getItems(){
        return items;
    }

    /**
     * Holds a row's label and input; a click on the input goes to the adapter's listener with the
     * current adapter position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView label;
        public EditText input;
        public ItemTextWatcher watcher;

        public ItemViewHolder(View v) {
            super(v);
            this.label = (TextView) v.findViewById(R.id.field_label_tv);
            this.input = (EditText) v.findViewById(R.id.field_input_et);

            this.input.setOnClickListener(this);

        }

        /**
         * Needed before any setText on a recycled row, or the old watcher would copy that text
         * into its earlier position's item.
         */
        public void unbindWatcher(){
            if (watcher != null){
                this.input.removeTextChangedListener(watcher);
            }
        }

        public void bindWatcher(){
            // Captures the position at bind time; the watcher keeps it until the next bind
            // replaces it.
            watcher = new ItemTextWatcher(getAdapterPosition());
            this.input.addTextChangedListener(watcher);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        }
    }

    public class ItemTextWatcher implements TextWatcher{
        public int position;
        public ItemTextWatcher(int position){
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Writes the whole current text into the item at the bound position, keeping getItems
            // up to date.
            items.get(position).value = editable.toString();
        }
    }
}
