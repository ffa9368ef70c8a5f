/*
 * Runs when the foreground timer's delay ends. It records the user engagement through that timer,
 * passing both flags as false and the component clock's elapsed time as the timestamp.
 */
package unnamed;

/**
 * Records the user engagement when the foreground timer's timeout passes.
 */
public final class EngagementTimeoutTask extends DelayedRunnable {
    public final ForegroundTimer timer;

    public EngagementTimeoutTask(ForegroundTimer timer, ComponentContract component) {
        super(component);
        this.timer = timer;
    }

    @Override
    public final void execute() {
        timer.measurement.checkThread();
        timer.recordEngagement(false, false, component.getClock().elapsedTime());
    }
}
