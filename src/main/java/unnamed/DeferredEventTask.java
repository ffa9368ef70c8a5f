/*
 * Defers handling of one event and its tag: when run, it fetches the service's processor, prepares
 * it, then hands it the event.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzas;

public final class DeferredEventTask implements Runnable {
    public final UploadOwner service;
    public final zzas event;
    public final String tag;

    @Override
    public final void run() {
        // prepare runs first so the processor is ready before handleEvent receives the event.
        UploadOwner.getProcessor(this.service).prepare();
        UploadOwner.getProcessor(this.service).handleEvent(this.event, this.tag);
    }

    public DeferredEventTask(UploadOwner service, zzas event, String tag) {
        this.service = service;
        this.event = event;
        this.tag = tag;
    }
}
