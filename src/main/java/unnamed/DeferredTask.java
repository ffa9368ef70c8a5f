/*
 * Runnable that hands a captured zzp to the owner's MeasurementCore for processing when run.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzp;

public final class DeferredTask implements Runnable {
    public final UploadOwner owner;
    public final zzp params;

    public DeferredTask(UploadOwner task, zzp params) {
        this.owner = task;
        this.params = params;
    }

    @Override
    public final void run() {
        UploadOwner.getHost(this.owner).prepare();
        MeasurementCore host = UploadOwner.getHost(this.owner);
        zzp params = this.params;
        // The thread, initialization and the params' c field are all checked before process is
        // called, in this order.
        host.getExecutor().checkThread();
        host.ensureInitialized();
        Checks2.checkNotEmpty(params.c);
        host.process(params);
    }
}
