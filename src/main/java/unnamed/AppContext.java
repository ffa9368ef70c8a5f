/*
 * Holds a MeasurementHost under two field names, and a paused flag that pause and resume switch.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement worker: runs posted tasks and checks which thread a call comes from.
 */
public class AppContext {
    /**
     * The counter is static, so one is shared by every instance; it starts at Long.MIN_VALUE.
     */
    public static final AtomicLong taskIndexCounter = new AtomicLong(Long.MIN_VALUE);
    public final MeasurementHost component;
    public final MeasurementHost host;
    public boolean paused;

    public AppContext(MeasurementHost host) {
        this.component = host;
        this.host = host;
    }

    public static AtomicLong getTaskIndexCounter() {
        return taskIndexCounter;
    }

    public void post(Runnable task) {
        // The task runs at once on the calling thread, before post returns.
        task.run();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void checkThread() {
    }

    public void checkOnThread() {
    }

    public void checkOnWorkerThread() {
    }
}
