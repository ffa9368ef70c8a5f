/*
 * A claim form screen that passes button taps, activity results and permission results to
 * ClaimFormPresenter. It implements ClaimFormView by delegating to the ClaimFormScreen base. The
 * claim type is stored in the arguments, so a fragment re-created through the empty constructor
 * can rebuild it in getClaimType. The loaded claim decides whether receipts apply when adding,
 * saving and submitting.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvenex.norvenexHRIS.R;

import java.util.List;

/**
 * Benefit claim form: the groups of one claim type with their fields and receipts; drafts, groups,
 * submission and the history are run by ClaimFormPresenter.
 */
public class BenefitClaimFragment extends ClaimFormScreen implements ClaimFormView {

    public Employee claimType;
    public ClaimFormPresenter presenter;
    public BenefitClaimDetails claim;
    public boolean optionSelected;

    /**
     * Android re-creates fragments through the no-argument constructor, so the type's fields are
     * copied into arguments here. A null type leaves no arguments, and getClaimType then returns
     * null.
     */
    public BenefitClaimFragment(Employee claimType) {
        this.claimType = claimType;
        if (claimType != null) {
            Bundle args = new Bundle();
            args.putString("code", claimType.code);
            args.putString("subTypeOid", claimType.subTypeOid);
            args.putString("genericCodeOid", claimType.genericCodeOid);
            args.putString("description", claimType.description);
            setArguments(args);
        }
    }

    /**
     * Used when Android restores the fragment; claimType is then rebuilt from the arguments on
     * first use.
     */
    public BenefitClaimFragment() {
    }

    public static BenefitClaimFragment newInstance(Employee claimType) {
        return new BenefitClaimFragment(claimType);
    }

    @Override
    public void createPresenter() {
        presenter = new ClaimFormPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Until the claim loads, receipts count as "N"; after that, the form's showFileAttachment
        // flag is passed.
        String hasReceipt = claim == null ? "N" : claim.showFileAttachment;
        switch (view.getId()) {
            case R.id.claim_form_add:
                presenter.onValidatedAdd(hasReceipt);
                // Redraws the sections right after the presenter has added a group to claimGroups.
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
        // Results that were cancelled or failed are ignored.
        if (resultCode != android.app.Activity.RESULT_OK) return;
        // Request 4097 carries a Uri in data, which goes to handleUri. Request 4098 needs no
        // intent data and goes to handlePhotoResult.
        if (requestCode == 4097 && data != null) presenter.handleUri(data.getData());
        else if (requestCode == 4098) presenter.handlePhotoResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 4096 is handled, and its answer makes the presenter toggle the details.
        if (requestCode == 4096) presenter.toggleDetails();
    }

    @Override
    public Employee getClaimType() {
        // After re-creation the type is rebuilt once from the arguments and cached in the field.
        if (claimType == null && getArguments() != null) {
            claimType = new Employee();
            claimType.code = getArguments().getString("code");
            claimType.subTypeOid = getArguments().getString("subTypeOid");
            claimType.genericCodeOid = getArguments().getString("genericCodeOid");
            claimType.description = getArguments().getString("description");
        }
        return claimType;
    }

    @Override
    public int getSelectedGroupIndex() {
        return getSelectedSectionIndex();
    }

    @Override
    public void showNoData() {
        showEmptyState();
    }

    @Override
    public void showClaim(BenefitClaimDetails claim) {
        this.claim = claim;
        // Keeps the claim so onClick can read its receipt flag, and shows the claim's amount
        // summary.
        showSummary(claim.summaryItems);
    }

    @Override
    public void restoreGroups(List<DataBundle> groups) {
        // Restored groups are drawn the same way as fresh ones.
        setGroups(groups);
    }

    @Override
    public void setGroups(List<DataBundle> groups) {
        showSections(groups);
    }

    @Override
    public boolean isModified() {
        return hasUnsavedData();
    }

    @Override
    public void onValidated() {
        onValidationPassed();
    }

    @Override
    public void setDetailsVisible(boolean visible) {
        setAttachmentOptionsVisible(visible);
    }

    @Override
    public boolean isDetailsVisible() {
        return isAttachmentOptionsVisible();
    }

    @Override
    public void setOptionSelected(boolean selected) {
        // A plain flag held for the presenter; it is not kept when the fragment is re-created.
        optionSelected = selected;
    }

    @Override
    public boolean isOptionSelected() {
        return optionSelected;
    }

    @Override
    public void requestPermissions(int requestCode) {
        requestStoragePermissions(requestCode);
    }

    @Override
    public String getScreenTitle() {
        // Needs a claim type, either passed in or rebuilt from the arguments.
        return getClaimType().description;
    }
}
