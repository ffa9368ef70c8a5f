/*
 * Declares what a claim form screen must offer its presenter: reads of the employee, of unsaved
 * edits and of the toggle states, plus calls that show the empty state, a form, its sections,
 * attachment counts and messages, and report passed validation.
 */
package unnamed;

import java.util.List;

/**
 * The expense claim form screen as ClaimSubmitPresenter drives it.
 */
public interface ClaimView extends BaseView {

    Employee getEmployee();

    boolean hasUnsavedData();

    void setAttachmentOptionsVisible(boolean visible);

    boolean isAttachmentOptionsVisible();

    void setExpanded(boolean expanded);

    boolean isExpanded();

    void showEmptyState();

    void showClaimForm(RequestInfo claimForm);

    void showSavedSections(List<DataBundle> sections);

    void showSections(List<DataBundle> sections);

    void setAttachmentCount(int count);

    void requestStoragePermissions(int requestCode);

    int getSelectedSectionIndex();

    void refreshAttachments();

    void showMessage(String message);

    void onValidationPassed();
}
