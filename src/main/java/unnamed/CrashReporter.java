package unnamed;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final AppContext owner;
    public final String threadName;

    /**
     * Instantiates a new Crash reporter.
     *
     * @param appContext the app context
     * @param threadName the thread name
     */
    public CrashReporter(AppContext appContext, String threadName) {
        this.owner = appContext;
        Checks2.checkNotNull((Object) threadName);
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        this.owner.host.getLog().getErrorLog().log(this.threadName, e);
    }
}
