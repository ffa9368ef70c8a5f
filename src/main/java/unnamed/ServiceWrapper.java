/*
 * Component that rejects a null host at construction and, on resume, only calls checkThread on the
 * component's executor.
 */
package unnamed;

public class ServiceWrapper extends ComponentDelegate implements ComponentContract {
    public ServiceWrapper(MeasurementHost measurementHost) {
        super(measurementHost);
        Checks2.checkNotNull(measurementHost);
    }

    @Override // unnamed.ComponentContract
    public final void resume() {
        this.component.getExecutor().checkThread();
    }
}
