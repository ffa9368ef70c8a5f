/*
 * Measurement front end over one MeasurementHost, stored four times under different names. It
 * offers reset, property recording, request preparation and dispatch, and several logEvent forms
 * keyed by origin and name with a parameter Bundle.
 */
package unnamed;

import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Measurement front end: records events and user properties on behalf of the app and hands
 * them to the host's components.
 */
public class ReportOwner {
    /** The host, under the names the runnables read it by. */
    public final MeasurementHost host;
    public final MeasurementHost app;
    public final MeasurementHost runtime;
    public final MeasurementHost component;

    public ReportOwner(MeasurementHost host) {
        this.host = host;
        this.app = host;
        this.runtime = host;
        this.component = host;
    }

    public void reset(long timestamp, boolean clearData) {
    }

    public void record(String origin, String name, Object value, long timestamp) {
    }

    public void dispatchEvent(String origin, String name, long timestamp, Bundle params, boolean realtime, boolean internal, boolean deferred, String sessionTag) {
    }

    public void prepare(RequestData request) {
    }

    /**
     * Static and given the owner explicitly, unlike the instance methods around it.
     */
    public static void dispatch(ReportOwner owner, RequestData request, int priority, long timeoutMillis, boolean retry, boolean force) {
    }

    public void logEvent(AtomicReference resultRef, String appId, String origin, String name, boolean includeInternal) {
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params) {
    }

    public void logEvent(String origin, String name, Bundle params) {
        // Stamps the event with the current wall-clock time in milliseconds, then defers to the
        // four-argument form.
        logEvent(origin, name, System.currentTimeMillis(), params);
    }

    public void handle(AppEvent event) {
    }

    public void a(AppEvent event, String origin, String name) {
    }

    public void a(AppEvent event, String origin, String name, boolean includeInternal) {
    }

    public void a(EventLogger interceptor) {
    }
}
