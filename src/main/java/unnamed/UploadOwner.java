/*
 * Wraps one MeasurementCore. All six static accessors return that same core, so they are
 * interchangeable. prepareEvent returns the event it is given.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Service-side measurement binder: the tasks it posts reach its core through these accessors.
 */
public class UploadOwner {
    public final MeasurementCore core;

    public UploadOwner(MeasurementCore core) {
        this.core = core;
    }

    public static MeasurementCore getService(UploadOwner owner) {
        return owner.core;
    }

    public static MeasurementCore getDelegate(UploadOwner owner) {
        return owner.core;
    }

    public static MeasurementCore getProcessor(UploadOwner owner) {
        return owner.core;
    }

    public static MeasurementCore getCore(UploadOwner owner) {
        return owner.core;
    }

    public static MeasurementCore getHost(UploadOwner owner) {
        return owner.core;
    }

    public static MeasurementCore getUploader(UploadOwner owner) {
        return owner.core;
    }

    /**
     * Identity pass-through: the event is returned as is, and neither argument is read.
     */
    public zzas prepareEvent(zzas event, zzp appMetadata) {
        return event;
    }
}
