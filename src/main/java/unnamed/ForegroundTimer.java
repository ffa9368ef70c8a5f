/*
 * Measures engagement time between timestamps and logs it as an "_e" event carrying an "_et"
 * duration through the measurement runtime. startTracking and reset set the two timestamps;
 * recordEngagement computes the elapsed span, sends the event and rearms the hour-long timer. Each
 * of the four methods cancels any pending timer first.
 */
package unnamed;

import android.os.Bundle;

public final class ForegroundTimer {
  public long lastStartTime;
  public long lastEventTime;
  public final ActivityLifecycleTracker measurement;
  public final DelayedRunnable timer;

  public ForegroundTimer(ActivityLifecycleTracker activityLifecycleTracker) {
    this.measurement = activityLifecycleTracker;
    this.timer = new EngagementTimeoutTask(this, this.measurement.runtime);
    this.lastStartTime = this.measurement.runtime.clock().elapsedTime();
    this.lastEventTime = this.lastStartTime;
  }

  public final void startTracking(long timestamp) {
    this.measurement.checkThread();
    this.timer.cancel();
    this.lastStartTime = timestamp;
    this.lastEventTime = timestamp;
  }

  /**
   * Only stops the pending timer; both timestamps are kept, so a later record still measures from
   * the last start.
   */
  public final void pauseTracking(long timestamp) {
    this.timer.cancel();
  }

  public final void reset() {
    this.timer.cancel();
    this.lastStartTime = 0;
    this.lastEventTime = 0;
  }

  public final boolean recordEngagement(boolean force, boolean fromStart, long timestamp) {
    this.measurement.checkThread();
    this.measurement.checkActive();
    FlagsProvider.isEnabled();
    if (this.measurement.runtime.config().isFlagEnabled(null, ConfigFlags.ENABLED_CHECK)) {
      if (this.measurement.runtime.isEnabled()) {
        this.measurement.runtime.prefs().lastEngagementTime.set(this.measurement.runtime.clock().currentTime());
      }
    } else {
      this.measurement.runtime.prefs().lastEngagementTime.set(this.measurement.runtime.clock().currentTime());
    }
    // Example: lastStartTime 5000 and timestamp 5600 give 600 ms, so a non-forced call logs and
    // returns false without moving either timestamp.
    long elapsed = timestamp - this.lastStartTime;
    if (!force && elapsed < 1000) {
      this.measurement.runtime.logger().verbose().log("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
      return false;
    }
    // When not measuring from the start, the span is counted from the previous event instead, and
    // that event mark moves forward.
    if (!fromStart) {
      elapsed = timestamp - this.lastEventTime;
      this.lastEventTime = timestamp;
    }
    this.measurement.runtime.logger().verbose().log("Recording user engagement, ms", Long.valueOf(elapsed));
    Bundle bundle = new Bundle();
    bundle.putLong("_et", elapsed);
    boolean defaultScreen = this.measurement.runtime.config().isDefaultScreenMode();
    ActionHost.send(this.measurement.runtime.screenTracker().getCurrentScreen(!defaultScreen), bundle, true);
    // With FIRST_RUN_FLAG off, a from-start record carries "_fr" = 1 and is logged; with it on,
    // from-start records are not logged as "_e" here.
    if (!this.measurement.runtime.config().isFlagEnabled(null, ConfigFlags.FIRST_RUN_FLAG) && fromStart) {
      bundle.putLong("_fr", 1);
    }
    if (!this.measurement.runtime.config().isFlagEnabled(null, ConfigFlags.FIRST_RUN_FLAG) || !fromStart) {
      this.measurement.runtime.events().logEvent("auto", "_e", bundle);
    }
    this.lastStartTime = timestamp;
    this.timer.cancel();
    this.timer.schedule(3600000);
    return true;
  }
}
