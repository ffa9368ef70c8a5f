/*
 * Wraps a MeasurementHost and answers ComponentContract lookups by asking the host on every call,
 * so results track the host. pause and resume act on the host's executor.
 */
package unnamed;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

public class ComponentDelegate implements ComponentContract {

    public final MeasurementHost component;

    public ComponentDelegate(MeasurementHost component) {
        // A null host is rejected here, at construction, rather than on first use.
        Checks2.checkNotNull(component);
        this.component = component;
    }

    public void pause() {
        component.getExecutor().pause();
    }

    public void resume() {
        component.getExecutor().resume();
    }

    @Pure
    @Override
    public final AppContext getExecutor() {
        return component.getExecutor();
    }

    @Pure
    @Override
    public final MeasurementLog getLogger() {
        return component.getLogger();
    }

    @Pure
    @Override
    public final TimeSource getClock() {
        return component.getClock();
    }

    @Pure
    @Override
    public final Dispatcher getSettings() {
        throw null;
    }

    @Pure
    @Override
    public final Context getContext() {
        return component.getContext();
    }

}
