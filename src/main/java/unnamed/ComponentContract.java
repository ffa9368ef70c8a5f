/*
 * Lists what a measurement component supplies. The two default methods make checkState a no-op and
 * have getWorker return the same object as getExecutor.
 */
package unnamed;

import android.content.Context;

/**
 * What a measurement component offers the code around it: worker, logger, clock and context.
 */
public interface ComponentContract {
    AppContext getExecutor();

    MeasurementLog getLogger();

    TimeSource getClock();

    Dispatcher getSettings();

    Context getContext();

    void resume();

    default void checkState() {
    }

    default AppContext getWorker() {
        return getExecutor();
    }
}
