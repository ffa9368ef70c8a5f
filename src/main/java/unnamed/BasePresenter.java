/*
 * A base presenter that builds its session listener from the view's host context on construction;
 * interactor and resultRequest start as null.
 */
package unnamed;

/**
 * A screen's presenter: its requests report an expired session through sessionListener.
 */
public abstract class BasePresenter {

    public ResponseHandler3 sessionListener;
    public TaskCallback interactor;
    public TaskCallback resultRequest;

    public BasePresenter(BaseView view) {
        sessionListener = new ResponseHandler3(SessionListener.getInstance(view.getHostContext()));
    }
}
