/*
 * Callable that, when called, checks that the owner's host is initialized and that the call is
 * running on the host scheduler's thread, then refreshes MeasurementConfig; the owner supplies the
 * host for both checks.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;

import java.util.concurrent.Callable;

public final class UploadTask implements Callable<byte[]> {
    public final zzas event;
    public final String appId;
    public final UploadOwner cacheManager;

    public UploadTask(UploadOwner cacheManager, zzas event, String appId) {
        this.cacheManager = cacheManager;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public final byte[] call() {
        UploadOwner.getHost(this.cacheManager).checkInitialized();
        UploadOwner.getHost(this.cacheManager).getScheduler().checkOnThread();
        MeasurementConfig.refresh();
        throw null;
    }
}
