package unnamed;

import android.os.Bundle;

/**
 * A {@link Runnable} that handles the transition to background.
 */
public final class BackgroundTransitionTask implements Runnable {
  public final TransitionInfo state;

  public BackgroundTransitionTask(final TransitionInfo state) {
    this.state = state;
  }

  @Override
  public final void run() {
    final TransitionInfo state = this.state;

    final DelayedTimer task = state.timer;
    final long sessionVolume = state.startTime;
    final long timestamp = state.now;
    task.owner.checkThread();

    task.owner.app.getLogger().getInfo().log("Application going to the background");
    if (task.owner.app.getConfig().getBoolean(null, ConfigFlags.SET_BACKGROUND_FLAG)) {
      task.owner.app.getSettings().backgroundFlag.set(true);
    }

    final Bundle bundle = new Bundle();
    if (!task.owner.app.getConfig().isSuppressed()) {
      task.owner.foreground.recordTime(timestamp);

      boolean isActive;
      if ((isActive = task.owner.app.getConfig().getBoolean(null, ConfigFlags.TRACK_BACKGROUND_TIME))) {
        final long currentTime = task.owner.foreground.lastTime;
        task.owner.foreground.lastTime = timestamp;
        bundle.putLong("", timestamp - currentTime);
        ActionHost.send(task.owner.app.getAnalytics().withEnabled(true), bundle, true);
      }
      task.owner.foreground.notifyBackground(false, isActive, timestamp);
    }

    task.owner.app.getEventLogger().logEvent("auto", "", sessionVolume, bundle);
  }
}
