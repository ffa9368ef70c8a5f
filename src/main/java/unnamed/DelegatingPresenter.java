/*
 * Presenter that takes its host from the given EventService and keeps that service as its
 * delegate.
 */
package unnamed;

public class DelegatingPresenter extends ComponentDelegate implements ComponentContract {

    public final EventService delegate;

    public DelegatingPresenter(EventService delegate) {
        super(delegate.getHost());

        Checks2.checkNotNull(delegate);
        this.delegate = delegate;

    }
}
