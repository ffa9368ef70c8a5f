/*
 * Expense claim screen on the shared ClaimFormScreen layout. It keeps the claim type code, creates
 * ClaimSubmitPresenter only when the host activity has a selected employee, and routes button
 * taps, activity results and permission results to it. Whether receipts are mandatory comes from
 * the loaded claim form, falling back to "N" before one is shown. showClaimForm stores the form
 * and fills the summary, and saved sections redraw the field list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.List;

/**
 * Expense claim form: the sections of one claim type with their fields and receipts; drafts,
 * sections, submission and the history are run by ClaimSubmitPresenter.
 */
public class ClaimFormFragment extends ClaimFormScreen implements ClaimView {

    public final String code;
    public ClaimSubmitPresenter presenter;
    public RequestInfo claimForm;

    public ClaimFormFragment(String code) {
        this.code = code;
    }

    /**
     * The no-argument constructor, which Android uses when it recreates the fragment, leaves code
     * null.
     */
    public ClaimFormFragment() {
        this.code = null;
    }

    public static ClaimFormFragment newInstance(String code) {
        return new ClaimFormFragment(code);
    }

    @Override
    public void createPresenter() {
        // With no selected employee, presenter stays null and onClick ignores every tap.
        if (getEmployee() == null) return;
        presenter = new ClaimSubmitPresenter(this);
    }

    @Override
    public void onClick(View view) {
        if (presenter == null) return;
        // Before showClaimForm has run, receipts are treated as not required.
        String receiptsRequired = claimForm == null ? "N" : claimForm.isMandatoryFileAttachment;
        switch (view.getId()) {
            case R.id.claim_form_add:
                presenter.confirmAddSection(receiptsRequired);
                // showSections runs right after confirmAddSection and reads presenter.sections as
                // it stands at that point.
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
        // Cancelled or failed results are ignored. Request code 4097 expects a content Uri in
        // data.getData(); for 4098 no data is read here and the presenter handles the result
        // itself.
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
        // Casts the host to BaseActivity, so this fragment must be hosted by one.
        return ((BaseActivity) getActivity()).getSelectedEmployee();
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
    public void showClaimForm(RequestInfo claimForm) {
        this.claimForm = claimForm;
        showSummary(claimForm.claimAmounts);
    }

    @Override
    public void showSavedSections(List<DataBundle> sections) {
        showSections(sections);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showMessage(getActivity(), message);
    }
}
