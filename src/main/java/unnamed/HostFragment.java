/*
 * Screen contract for the loading presenter; it is shown the approval action result.
 */
package unnamed;

/**
 * The screen of LoadingPresenter: it shows the answer of the presenter's request.
 */
public interface HostFragment extends BaseView {
    void showResponse(ApprovalActionResult response);
}
