/*
 * Guards a one-time initialization. initialize runs the subclass hook, then the delegate's
 * initialize, and sets the flag only after both, so a step that throws leaves the component
 * uninitialized and able to retry. requireInitialized throws until the flag is set.
 */
package unnamed;

public abstract class InitializableComponent2 extends DelegatingPresenter {
    public boolean initialized;

    public InitializableComponent2(EventService eventService) {
        super(eventService);
        this.delegate.onInitialize();
    }

    public final void requireInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.delegate.initialize();
        this.initialized = true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
