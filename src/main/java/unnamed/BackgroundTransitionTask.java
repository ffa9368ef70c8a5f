/*
 * Handles the app going to the background, using the start and end times held by a
 * DelayedCallbackTask. It checks the owner's thread, logs, and may set the paused flag. Unless
 * config is suppressed, it stops foreground tracking at the end time, may report elapsed time to
 * the current screen, and records engagement. An "auto" event is logged in every case.
 */
package unnamed;

import android.os.Bundle;

/**
 * A {@link Runnable} that handles the transition to background.
 */
public final class BackgroundTransitionTask implements Runnable {
  public final DelayedCallbackTask state;

  public BackgroundTransitionTask(final DelayedCallbackTask state) {
    this.state = state;
  }

  @Override
  public final void run() {
    final DelayedCallbackTask state = this.state;

    final DelayedTimer task = state.owner;
    final long sessionVolume = state.startedAt;
    final long timestamp = state.endedAt;
    task.owner.checkThread();

    task.owner.app.getLogger().getInfo().log("Application going to the background");
    if (task.owner.app.getConfig().getBoolean(null, ConfigFlags.SET_BACKGROUND_FLAG)) {
      task.owner.app.getStore().pausedState.set(true);
    }

    final Bundle bundle = new Bundle();
    if (!task.owner.app.getConfig().isSuppressed()) {
      task.owner.foregroundTimer.pauseTracking(timestamp);

      boolean isActive;
      if ((isActive = task.owner.app.getConfig().getBoolean(null, ConfigFlags.TRACK_BACKGROUND_TIME))) {
        // With lastEventTime 1000 and timestamp 4000, the bundle gets 3000 and lastEventTime
        // becomes 4000.
        final long currentTime = task.owner.foregroundTimer.lastEventTime;
        task.owner.foregroundTimer.lastEventTime = timestamp;
        bundle.putLong("", timestamp - currentTime);
        ActionHost.send(task.owner.app.screenTracker().getCurrentScreen(true), bundle, true);
      }
      task.owner.foregroundTimer.recordEngagement(false, isActive, timestamp);
    }

    task.owner.app.getEventLogger().logEvent("auto", "", sessionVolume, bundle);
  }
}
