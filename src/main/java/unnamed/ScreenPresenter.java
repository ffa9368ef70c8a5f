/*
 * Keeps its PagerSelectionListener view both in BasePresenter and in its own public field.
 */
package unnamed;

/**
 * Presenter of LocalizedPagerFragment; the fragment only constructs it.
 */
public class ScreenPresenter extends BasePresenter {
    public PagerSelectionListener view;

    public ScreenPresenter(PagerSelectionListener view) {
        super(view);
        this.view = view;
    }
}
