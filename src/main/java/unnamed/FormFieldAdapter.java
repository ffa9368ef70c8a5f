package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FormFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FormField> items;
    public final Context context;
    public final LayoutInflater inflater;
    public OnItemClickListener listener;
    public InputFilter[] longTextFilters;
    public InputFilter[] amountFilters;
    public InputFilter[] numberFilters;
    public InputFilter[] textFilters;
    public InputFilter[] noFilters;
    public boolean editable;
    public boolean active;

    public FormFieldAdapter(Context context) {
        // The new list is discarded, so items stays null until setItems is called; getItemCount
        // treats null as zero rows.
        new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Length limits per field kind: 500 for long text, 8 for amounts, 15 for invoice numbers,
        // 50 for plain text.
        longTextFilters = new InputFilter[]{new InputFilter.LengthFilter(500)};
        amountFilters = new InputFilter[]{new InputFilter.LengthFilter(8)};
        numberFilters = new InputFilter[]{new InputFilter.LengthFilter(15)};
        textFilters = new InputFilter[]{new InputFilter.LengthFilter(50)};
        noFilters = new InputFilter[]{};
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<FormField> getItems() {
        return items;
    }

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        active = false;
    }

    public void activate() {
        active = true;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FormField> items) {
        this.items = null;
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout gets no layout params from the
        // RecyclerView.
        return new FieldViewHolder(inflater.inflate(R.layout.example_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FieldViewHolder vh = (FieldViewHolder) holder;
        // The old watcher is removed before any setText below, so binding does not write text back
        // into another row's item or mark the adapter active.
        vh.detachWatcher();

        // Filters and enabled state are reset on every bind because recycled holders keep those
        // set for an earlier field.
        vh.input.setFilters(noFilters);
        vh.input.setEnabled(editable);

        bindField(vh, items.get(position));

        vh.attachWatcher();
    }

    public final void bindField(FieldViewHolder vh, FormField value) {
        // These two fields stay enabled even when the form is not editable, and they cannot be
        // focused by touch; taps reach the click listener.
        if (value.key.equalsIgnoreCase("incurredBy") || value.key.equalsIgnoreCase("incurredDate")) {
            vh.input.setEnabled(true);
            vh.input.setFocusableInTouchMode(false);
        }

        if (editable) {
            // These fields and fields with "|" in their options are not typed into directly
            if (value.key.equalsIgnoreCase("incurredBy") || value.key.equalsIgnoreCase("incurredDate")
                    || value.key.equalsIgnoreCase("amountType") || value.key.equalsIgnoreCase("invoiceDate")
                    || value.key.equalsIgnoreCase("selectedLocationStay") || value.key.equalsIgnoreCase("periodStayStartDate")
                    || value.key.equalsIgnoreCase("periodStayEndDate") || value.options.contains("|")) {
                vh.input.setFocusableInTouchMode(false);
            } else {
                vh.input.setFocusableInTouchMode(true);
            }

            if (value.key.equalsIgnoreCase("claimableAmount")) {
                vh.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                vh.input.setFilters(amountFilters);
            } else if (value.key.equalsIgnoreCase("invoiceNumber")) {
                vh.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                vh.input.setFilters(numberFilters);
            } else if (value.key.equalsIgnoreCase("documentReference")) {
                vh.input.setInputType(InputType.TYPE_CLASS_TEXT);
                vh.input.setFilters(textFilters);
            } else if (value.key.equalsIgnoreCase("organizationName")) {
                vh.input.setInputType(InputType.TYPE_CLASS_TEXT);
                vh.input.setFilters(longTextFilters);
            } else if (value.key.equalsIgnoreCase("remarks")) {
                vh.input.setInputType(InputType.TYPE_CLASS_TEXT);
                vh.input.setFilters(textFilters);
            } else
                vh.input.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Without the editable flag the input type and filters are left as the reset in
        // onBindViewHolder set them.
        vh.input.setHint(context.getString(R.string.hint_mandatory));
        vh.label.setText(value.title);
        // Text of 28 characters or more is shortened to 25, but the setText further down
        // overwrites it with the full text unless the field is a blank SubHeader.
        if (value.text.length() < 28)
            vh.input.setText(value.text);
        else
            vh.input.setText(AppUtils.truncate(value.text, 25));



        if (value.key.equals("SubHeader"))
            vh.subHeader.setVisibility(View.VISIBLE);
        else
            vh.subHeader.setVisibility(View.GONE);

        // Blank SubHeader, SecondApprover and ThirdApprover fields show "NA", and those three keys
        // are always disabled.
        if (value.key.equals("SubHeader") && value.text.isEmpty())
            vh.input.setText("NA");
        else
            vh.input.setText(value.text);
        if (value.key.equals("SecondApprover") && value.text.isEmpty())
            vh.input.setText("NA");

        if (value.key.equals("ThirdApprover") && value.text.isEmpty())
            vh.input.setText("NA");

        if (value.key.equals("SubHeader") || value.key.equals("SecondApprover") || value.key.equals("ThirdApprover"))
            vh.input.setEnabled(false);


    }


    public class FieldTextWatcher implements TextWatcher {

        public int position;

        public FieldTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Copies each edit into the bound item and marks the adapter active; position is fixed
            // when the watcher is attached.
            items.get(position).text = s.toString();
            active = true;
        }
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        public EditText input;
        public LinearLayout subHeader;
        public FieldTextWatcher watcher;

        public FieldViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            input = (EditText) itemView.findViewById(R.id.ti_box);
            subHeader = (LinearLayout) itemView.findViewById(R.id.sub_header);
            LinearLayout root = (LinearLayout) itemView.findViewById(R.id.layoutRoot);

            input.setOnClickListener(this);
        }

        public void detachWatcher() {
            if (watcher != null) {
                input.removeTextChangedListener(watcher);
            }
        }

        public void attachWatcher() {
            // A new watcher is created on each bind, so it must follow the detach in
            // onBindViewHolder or two watchers would stay on one input.
            watcher = new FieldTextWatcher(h());
            input.addTextChangedListener(watcher);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(h());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
