/*
 * View contract for showing and hiding progress and for refreshing or clearing the screen.
 */
package unnamed;

public interface ScreenView extends BaseView {
    void showProgress();

    void hideProgress();


    void refreshView();

    void clearView();
}
