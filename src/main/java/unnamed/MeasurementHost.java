package unnamed;

import android.content.Context;

/**
 * The measurement runtime: holds the components and hands them out under the names the
 * measurement files use.
 */
public class MeasurementHost {
    public final Context context;
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementSettings settings = new MeasurementSettings();
    public final AppContext scheduler = new AppContext(this);
    public final ReportOwner frontend = new ReportOwner(this);
    public final EventRepository repository = new EventRepository();
    public final AppIdentity identity = new AppIdentity();
    public CacheHelper serviceClient;

    public MeasurementHost(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final MeasurementLog getLog() {
        return log;
    }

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
}
