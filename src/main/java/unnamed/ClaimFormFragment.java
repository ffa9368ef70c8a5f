package unnamed;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.List;

/**
 * Expense claim form: the sections of one claim type with their fields and receipts; drafts,
 * sections, submission and the history are run by ClaimSubmitPresenter.
 */
public class ClaimFormFragment extends BaseFragment implements ClaimView, View.OnClickListener {

    public final String code;
    public ClaimSubmitPresenter presenter;
    public FormFieldAdapter adapter;
    public List<DataBundle> sections;
    public RequestInfo claimForm;
    public TextView summaryText, emptyText, sectionText, attachmentText;
    public View formLayout, attachOptions;

    public ClaimFormFragment(String code) {
        this.code = code;
    }

    public static ClaimFormFragment newInstance(String code) {
        return new ClaimFormFragment(code);
    }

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
        presenter = new ClaimSubmitPresenter(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        String receiptsRequired = claimForm == null ? "N" : claimForm.isMandatoryFileAttachment;
        switch (view.getId()) {
            case R.id.claim_form_add:
                presenter.confirmAddSection(receiptsRequired);
                showSections(presenter.sections);
                break;
            case R.id.claim_form_save:
                presenter.saveAndNotify(receiptsRequired);
                break;
            case R.id.claim_form_submit:
                presenter.confirmAndUpload(receiptsRequired);
                break;
            case R.id.claim_form_history:
                presenter.showDetailsFragment();
                break;
            case R.id.claim_form_attach:
                presenter.checkStoragePermission();
                break;
            case R.id.claim_form_gallery:
                presenter.pickFromGallery(this);
                break;
            case R.id.claim_form_camera:
                presenter.takePhoto(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != android.app.Activity.RESULT_OK) return;
        if (requestCode == 4097 && data != null) presenter.attachPhotoUri(data.getData());
        else if (requestCode == 4098) presenter.handlePhotoResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4096) presenter.toggleMode();
    }

    @Override
    public Employee getEmployee() {
        return ((BaseActivity) getActivity()).getSelectedEmployee();
    }

    @Override
    public boolean hasUnsavedData() {
        return adapter.isActive();
    }

    @Override
    public void setAttachmentOptionsVisible(boolean visible) {
        attachOptions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAttachmentOptionsVisible() {
        return attachOptions.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setExpanded(boolean expanded) {
        summaryText.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isExpanded() {
        return summaryText.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showEmptyState() {
        emptyText.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    @Override
    public void showClaimForm(RequestInfo claimForm) {
        this.claimForm = claimForm;
        StringBuilder summary = new StringBuilder();
        for (ClaimAmount amount : claimForm.claimAmounts) {
            summary.append(amount.name).append(": ").append(amount.value).append('\n');
        }
        summaryText.setText(summary.toString().trim());
        emptyText.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedSections(List<DataBundle> sections) {
        showSections(sections);
    }

    @Override
    public void showSections(List<DataBundle> sections) {
        this.sections = sections;
        sectionText.setText((sections.size()) + " / " + sections.size());
        adapter.setItems(sections.get(sections.size() - 1).fields);
        adapter.setEditable(true);
        adapter.deactivate();
        refreshAttachments();
    }

    @Override
    public void setAttachmentCount(int count) {
        attachmentText.setText(getString(R.string.claims_attach) + ": " + count);
    }

    @Override
    public void requestStoragePermissions(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, requestCode);
    }

    @Override
    public int getSelectedSectionIndex() {
        return sections.size() - 1;
    }

    @Override
    public void refreshAttachments() {
        setAttachmentCount(sections.get(getSelectedSectionIndex()).attachments.size());
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showMessage(getActivity(), message);
    }

    @Override
    public void onValidationPassed() {
        adapter.deactivate();
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
