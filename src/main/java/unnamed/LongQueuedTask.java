package unnamed;

/**
 * Logs a warning when queued tasks have waited too long.
 */
public final class LongQueuedTask extends DelayedRunnable {
  public final CacheHelper cacheHelper;

  public LongQueuedTask(CacheHelper cacheHelper, ComponentContract componentContract) {
    super(componentContract);
    this.cacheHelper = cacheHelper;
  }

  @Override
  public final void execute() {
    // Only logs; runs when the delay set up by the parent task expires.
    cacheHelper.host.getLogger().warn().log("Tasks have been queued for a long time");
  }
}
