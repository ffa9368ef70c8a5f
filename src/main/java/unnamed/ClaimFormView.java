/*
 * Contract between the benefit claim form screen and ClaimFormPresenter: the presenter reads the
 * claim type, selected group and modification state, and pushes claim details, group lists,
 * attachment counts and panel visibility back.
 */
package unnamed;

import java.util.List;

/**
 * The benefit claim form screen as ClaimFormPresenter drives it.
 */
public interface ClaimFormView extends BaseView {

    Employee getClaimType();

    int getSelectedGroupIndex();

    void setAttachmentCount(int count);

    void showNoData();

    void showClaim(BenefitClaimDetails claim);

    void restoreGroups(List<DataBundle> groups);

    void setGroups(List<DataBundle> groups);

    boolean isModified();

    void onValidated();

    void refreshAttachments();

    void setDetailsVisible(boolean visible);

    boolean isDetailsVisible();

    void setOptionSelected(boolean selected);

    boolean isOptionSelected();

    void requestPermissions(int requestCode);
}
