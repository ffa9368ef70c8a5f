/*
 * Tracks one-time initialization for a component delegate. The constructor registers with the
 * shared component. forceInitialize, or initializeIfNeeded when shouldInitialize returns false,
 * marks the component initialized and reports that, after which checkInitialized passes. Both
 * initializers throw if it is already initialized.
 */
package unnamed;

public abstract class InitializableComponent extends ComponentDelegate {
    public boolean initialized;

    public InitializableComponent(MeasurementHost chain) {
        super(chain);

        this.component.registerComponent();
    }

    public final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeIfNeeded() {
        if (!this.initialized) {
            // Marks the component initialized only when shouldInitialize returns false; when it
            // returns true, nothing happens, and forceInitialize is the path that runs
            // onInitialize.
            if (!this.shouldInitialize()) {
                this.component.markComponentInitialized();
                this.initialized = true;
                return;
            }

            return;
        }

        throw new IllegalStateException("Can\'t initialize twice");
    }

    public final void forceInitialize() {
        if (!this.initialized) {
            this.onInitialize();
            this.component.markComponentInitialized();
            this.initialized = true;
            return;
        }

        throw new IllegalStateException("Can\'t initialize twice");
    }

    public abstract boolean shouldInitialize();

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }
}
