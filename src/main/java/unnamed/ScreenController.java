/*
 * Maps presenter lifecycle calls onto view actions: start hides progress, resume clears the view,
 * pause refreshes it, and stop shows progress.
 */
package unnamed;

public class ScreenController extends BasePresenter {
    public ScreenView controller;

    public ScreenController(ScreenView controller) {
        super(controller);
        this.controller = controller;
    }

    public void start() {
        controller.hideProgress();

    }

    public void resume() {
        controller.clearView();
    }

    public void pause() {
        controller.refreshView();
    }

    public void stop() {
        controller.showProgress();
    }
}
