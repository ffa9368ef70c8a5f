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

import java.util.List;

/**
 * Benefit claim form: the groups of one claim type with their fields and receipts; drafts, groups,
 * submission and the history are run by ClaimFormPresenter.
 */
public class BenefitClaimFragment extends BaseFragment implements ClaimFormView, View.OnClickListener {

    public final Employee claimType;
    public ClaimFormPresenter presenter;
    public FormFieldAdapter adapter;
    public List<DataBundle> groups;
    public BenefitClaimDetails claim;
    public TextView summaryText, emptyText, groupText, attachmentText;
    public View formLayout, attachOptions;
    public boolean optionSelected;

    public BenefitClaimFragment(Employee claimType) {
        this.claimType = claimType;
    }

    public static BenefitClaimFragment newInstance(Employee claimType) {
        return new BenefitClaimFragment(claimType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_claim_form, container, false);
        summaryText = v.findViewById(R.id.claim_form_summary);
        emptyText = v.findViewById(R.id.claim_form_empty);
        groupText = v.findViewById(R.id.claim_form_section);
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
        presenter = new ClaimFormPresenter(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        String hasReceipt = claim == null ? "N" : claim.showFileAttachment;
        switch (view.getId()) {
            case R.id.claim_form_add:
                presenter.onValidatedAdd(hasReceipt);
                setGroups(presenter.claimGroups);
                break;
            case R.id.claim_form_save:
                presenter.saveAndNotify(hasReceipt);
                break;
            case R.id.claim_form_submit:
                presenter.submitAfterValidation(hasReceipt);
                break;
            case R.id.claim_form_history:
                presenter.openPicker();
                break;
            case R.id.claim_form_attach:
                presenter.validateAttachmentsAndPick();
                break;
            case R.id.claim_form_gallery:
                presenter.openGalleryFlow(this);
                break;
            case R.id.claim_form_camera:
                presenter.attachFile(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != android.app.Activity.RESULT_OK) return;
        if (requestCode == 4097 && data != null) presenter.handleUri(data.getData());
        else if (requestCode == 4098) presenter.handlePhotoResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4096) presenter.toggleDetails();
    }

    @Override
    public Employee getClaimType() {
        return claimType;
    }

    @Override
    public int getSelectedGroupIndex() {
        return groups.size() - 1;
    }

    @Override
    public void setAttachmentCount(int count) {
        attachmentText.setText(getString(R.string.claims_attach) + ": " + count);
    }

    @Override
    public void showNoData() {
        emptyText.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    @Override
    public void showClaim(BenefitClaimDetails claim) {
        this.claim = claim;
        StringBuilder summary = new StringBuilder();
        for (ClaimAmount amount : claim.summaryItems) {
            summary.append(amount.name).append(": ").append(amount.value).append('\n');
        }
        summaryText.setText(summary.toString().trim());
        emptyText.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void restoreGroups(List<DataBundle> groups) {
        setGroups(groups);
    }

    @Override
    public void setGroups(List<DataBundle> groups) {
        this.groups = groups;
        groupText.setText(groups.size() + " / " + groups.size());
        adapter.setItems(groups.get(groups.size() - 1).fields);
        adapter.setEditable(true);
        adapter.deactivate();
        refreshAttachments();
    }

    @Override
    public boolean isModified() {
        return adapter.isActive();
    }

    @Override
    public void onValidated() {
        adapter.deactivate();
    }

    @Override
    public void refreshAttachments() {
        setAttachmentCount(groups.get(getSelectedGroupIndex()).attachments.size());
    }

    @Override
    public void setDetailsVisible(boolean visible) {
        attachOptions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isDetailsVisible() {
        return attachOptions.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setOptionSelected(boolean selected) {
        optionSelected = selected;
    }

    @Override
    public boolean isOptionSelected() {
        return optionSelected;
    }

    @Override
    public void requestPermissions(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, requestCode);
    }

    @Override
    public String getScreenTitle() {
        return claimType.description;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
