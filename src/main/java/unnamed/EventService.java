/*
 * Service-side measurement runtime. It reaches its executor, event utilities and clock through the
 * MeasurementHost given at construction. The app context is attached afterwards through
 * applyContext.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;
import java.util.List;
import java.util.Map;

/**
 * Service-side measurement runtime: logs events and takes upload responses.
 */
public class EventService {
    public final MeasurementHost host;
    public AppContextHolder context;

    public EventService(MeasurementHost host) {
        this.host = host;
    }

    /**
     * These static forms take the service as an argument. applyContext replaces any context that
     * was set before.
     */
    public static void applyContext(EventService service, AppContextHolder holder) {
        service.context = holder;
    }

    public static MeasurementHost getLogger(EventService service) {
        return service.host;
    }

    public MeasurementHost getHost() {
        return host;
    }

    /**
     * Each getter forwards to the host on every call, so it returns whatever the host gives now
     * rather than a cached value.
     */
    public AppContext getExecutor() {
        return host.getExecutor();
    }

    public MeasurementUtils getEventFactory() {
        return host.getUtils();
    }

    public TimeSource getClock() {
        return host.getClock();
    }

    public void refresh() {
    }

    public void onInitialize() {
    }

    public void initialize() {
    }

    public void logEvent(zzas event, String appId) {
    }

    public void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
    }

    public void handleResponse(int statusCode, Throwable error, byte[] body, String appId) {
    }
}
