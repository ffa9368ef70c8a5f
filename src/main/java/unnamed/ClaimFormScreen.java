/*
 * Base fragment for claim forms. onCreateView binds the summary, empty text, section label,
 * attachment count, form and attach-option views, and wires seven buttons to the subclass's
 * onClick. It calls createPresenter last, so the presenter finds the views ready. Sections are a
 * list of DataBundle whose last entry is the one being edited: showSections puts its fields into
 * FormFieldAdapter and refreshes the receipt count from its attachments. showSummary swaps the
 * empty state for the form.
 */
package unnamed;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;

import java.util.List;

/**
 * The claim form layout the expense and benefit claim forms share: the summary, the fields of the
 * last section, its receipt count and the attach options; each form's presenter runs the rest.
 */
public abstract class ClaimFormScreen extends BaseFragment implements View.OnClickListener {

    public FormFieldAdapter adapter;
    public List<DataBundle> sections;
    public TextView summaryText, emptyText, sectionText, attachmentText;
    public View formLayout, attachOptions;

    /** Makes the form's presenter once its views are bound. */
    public abstract void createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_claim_form, container, false);
        summaryText = v.findViewById(R.id.claim_form_summary);
        emptyText = v.findViewById(R.id.claim_form_empty);
        sectionText = v.findViewById(R.id.claim_form_section);
        attachmentText = v.findViewById(R.id.claim_form_attachments);
        formLayout = v.findViewById(R.id.claim_form_layout);
        attachOptions = v.findViewById(R.id.claim_form_attach_options);
        RecyclerView fields = v.findViewById(R.id.claim_form_fields);
        fields.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FormFieldAdapter(getActivity());
        fields.setAdapter(adapter);
        for (int id : new int[]{R.id.claim_form_add, R.id.claim_form_save, R.id.claim_form_submit, R.id.claim_form_history,
                R.id.claim_form_attach, R.id.claim_form_gallery, R.id.claim_form_camera}) {
            v.findViewById(id).setOnClickListener(this);
        }
        // Called last, so every view field is set by the time the subclass builds its presenter.
        createPresenter();
        return v;
    }

    public boolean hasUnsavedData() {
        // Whether there are unsaved edits is decided by adapter.isActive.
        return adapter.isActive();
    }

    public void setAttachmentOptionsVisible(boolean visible) {
        attachOptions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isAttachmentOptionsVisible() {
        return attachOptions.getVisibility() == View.VISIBLE;
    }

    public void showEmptyState() {
        emptyText.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /** Shows the claim's amounts (limit, claimed, pending, balance) above the form. */
    public void showSummary(List<ClaimAmount> amounts) {
        StringBuilder summary = new StringBuilder();
        for (ClaimAmount amount : amounts) {
            summary.append(amount.name).append(": ").append(amount.value).append('\n');
        }
        // trim drops the newline after the last line; an empty list leaves the summary blank while
        // the form is still shown.
        summaryText.setText(summary.toString().trim());
        emptyText.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
    }

    public void showSections(List<DataBundle> sections) {
        this.sections = sections;
        sectionText.setText((sections.size()) + " / " + sections.size());
        // An empty list throws IndexOutOfBoundsException, so callers must pass at least one
        // section.
        adapter.setItems(sections.get(sections.size() - 1).fields);
        adapter.setEditable(true);
        // The new section starts editable but deactivated, so hasUnsavedData reports false until
        // the adapter becomes active again.
        adapter.deactivate();
        refreshAttachments();
    }

    public void setAttachmentCount(int count) {
        attachmentText.setText(getString(R.string.claims_attach) + ": " + count);
    }

    public void requestStoragePermissions(int requestCode) {
        // All three permissions go in one request, and the answer comes back to
        // onRequestPermissionsResult with the same requestCode.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, requestCode);
    }

    public int getSelectedSectionIndex() {
        // The selected section is always the last one; for example, three sections give index 2.
        return sections.size() - 1;
    }

    public void refreshAttachments() {
        // Requires showSections to have run first, because sections is null before that.
        setAttachmentCount(sections.get(getSelectedSectionIndex()).attachments.size());
    }

    public void onValidationPassed() {
        adapter.deactivate();
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
