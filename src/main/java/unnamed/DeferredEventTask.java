package unnamed;

import com.google.android.gms.measurement.internal.zzas;

public final class DeferredEventTask implements Runnable {
    public final CacheManager service;
    public final zzas event;
    public final String tag;

    @Override
    public final void run() {
        CacheManager.getProcessor(this.service).prepare();
        CacheManager.getProcessor(this.service).handleEvent(this.event, this.tag);
    }

    public DeferredEventTask(CacheManager service, zzas event, String tag) {
        this.service = service;
        this.event = event;
        this.tag = tag;
    }
}
