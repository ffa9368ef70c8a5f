/*
 * Measurement core that owns its own event store and a per-app consent map, and reaches the
 * executor, config and logger through the host. prepare sets the initialized flag that
 * ensureInitialized and its aliases test.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;
import java.util.HashMap;
import java.util.Map;

/**
 * Service-side measurement core: stores events, consent and app metadata per app.
 */
public class MeasurementCore {
    public final MeasurementHost host;
    /**
     * This store is separate from the host's localStore; getStorage and getStore both return this
     * one.
     */
    public final MeasurementStore store = new MeasurementStore();
    /**
     * Keyed by app id: getConsent gives null for an app never set, and setConsent replaces any
     * earlier entry.
     */
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public boolean initialized;

    public MeasurementCore(MeasurementHost host) {
        this.host = host;
    }

    public void prepare() {
        initialized = true;
    }

    public void ensureInitialized() {
        if (!initialized) {
            // Until prepare runs, ensureInitialized and its aliases checkInitialized, checkReady
            // and ensureReady all throw.
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void checkInitialized() {
        ensureInitialized();
    }

    public void checkReady() {
        ensureInitialized();
    }

    public void ensureReady() {
        ensureInitialized();
    }

    public void process(zzp appMetadata) {
    }

    public void processEvent(zzas event, zzp appMetadata) {
    }

    public void handleEvent(zzas event, String appId) {
    }

    public void upload(zzp appMetadata) {
    }

    public void upload() {
    }

    public MeasurementStore getStorage() {
        return store;
    }

    public MeasurementStore getStore() {
        return store;
    }

    public AppContext getExecutor() {
        return host.getExecutor();
    }

    /**
     * getExecutor and getScheduler return the same AppContext from the host.
     */
    public AppContext getScheduler() {
        return host.getScheduler();
    }

    public MeasurementSettings getConfig() {
        return host.getConfig();
    }

    public MeasurementLog getLogger() {
        return host.getLogger();
    }

    public ConsentSettings getConsent(String appId) {
        return consents.get(appId);
    }

    public void setConsent(String appId, ConsentSettings consent) {
        consents.put(appId, consent);
    }

    public void onConsentChanged(zzp appMetadata) {
    }
}
