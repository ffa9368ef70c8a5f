/*
 * Central object of the measurement runtime: it builds every component once, at construction, and
 * returns the same instance under several accessor names. resume is forwarded to the scheduler.
 */
package unnamed;

import android.content.Context;

/**
 * The measurement runtime: holds the components and hands them out under the names the
 * measurement files use.
 */
public class MeasurementHost implements ComponentContract {
    public final Context context;
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementSettings settings = new MeasurementSettings();
    /**
     * Field initializers run before the constructor body, so AppContext, ReportOwner and
     * ActionHost receive this while context and preferences are still null; their constructors
     * must not read them.
     */
    public final AppContext scheduler = new AppContext(this);
    public final ReportOwner frontend = new ReportOwner(this);
    public final EventRepository repository = new EventRepository();
    public final AppIdentity identity = new AppIdentity();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final MobileDataListener dataListener = new MobileDataListener();
    public final MeasurementStore localStore = new MeasurementStore();
    public final TimeSource clock = new TimeSource();
    public final ActionHost screens = new ActionHost(this);
    /**
     * Built in the constructor rather than inline because it needs context, which is assigned just
     * before it.
     */
    public final PreferencesHolder preferences;
    /**
     * Stays null until something assigns this public field; the class has no setter, and
     * getServiceClient returns the field as it is.
     */
    public CacheHelper serviceClient;
    /**
     * False until markComponentInitialized runs; while it is false, checkInitialized and
     * ensureReady throw IllegalStateException.
     */
    public boolean initialized;
    public boolean loggingEnabled;
    public boolean enabled = true;

    public MeasurementHost(Context context) {
        this.context = context;
        this.preferences = new PreferencesHolder(context);
    }

    public final Context getContext() {
        return context;
    }

    public final MeasurementLog getLog() {
        return log;
    }

    /**
     * getLog, getLogger and logger all return the same MeasurementLog.
     */
    public final MeasurementLog getLogger() {
        return log;
    }

    public final MeasurementLog logger() {
        return log;
    }

    public final MeasurementSettings getConfig() {
        return settings;
    }

    public final MeasurementSettings config() {
        return settings;
    }

    public final AppContext getScheduler() {
        return scheduler;
    }

    /**
     * getExecutor is an alias of getScheduler; both return the one AppContext.
     */
    public final AppContext getExecutor() {
        return scheduler;
    }

    public final ReportOwner getEventLogger() {
        return frontend;
    }

    public final ReportOwner events() {
        return frontend;
    }

    public final EventRepository getEventRepository() {
        return repository;
    }

    /**
     * getSessionManager returns the same EventRepository as getEventRepository.
     */
    public final EventRepository getSessionManager() {
        return repository;
    }

    public final AppIdentity getIdentity() {
        return identity;
    }

    public final AppIdentity getAppInfo() {
        return identity;
    }

    public final CacheHelper getServiceClient() {
        return serviceClient;
    }

    public final MeasurementUtils getUtils() {
        return utils;
    }

    public final MobileDataListener getDataListener() {
        return dataListener;
    }

    public final MeasurementStore getLocalStore() {
        return localStore;
    }

    public final TimeSource getClock() {
        return clock;
    }

    public final TimeSource clock() {
        return clock;
    }

    public final ActionHost screenTracker() {
        return screens;
    }

    /**
     * getStore and prefs return the PreferencesHolder; unlike MeasurementCore.getStore, this is
     * not a MeasurementStore.
     */
    public final PreferencesHolder getStore() {
        return preferences;
    }

    public final PreferencesHolder prefs() {
        return preferences;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final Dispatcher getSettings() {
        // Always returns null, so callers get no Dispatcher from this host.
        return null;
    }

    @Override
    public final void resume() {
        scheduler.resume();
    }

    public final ReportOwner getEventHandler() {
        return frontend;
    }

    public final void registerComponent() {
    }

    public final void markComponentInitialized() {
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public final void ensureReady() {
        checkInitialized();
    }

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /** The utilities, as the dynamite service reaches them. */
    public final MeasurementUtils w() {
        return utils;
    }

    /** The app id, as the dynamite service reaches it. */
    public final String h() {
        // Delegates to identity.getAppId(), so the id comes from the AppIdentity created with the
        // host.
        return identity.getAppId();
    }

    /** The front end, as the dynamite service reaches it. */
    public final ReportOwner H() {
        return frontend;
    }

    /**
     * Returns the same ReportOwner as H, getEventLogger, events and getEventHandler.
     */
    public final ReportOwner v() {
        return frontend;
    }
}
