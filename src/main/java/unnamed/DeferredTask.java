package unnamed;

import com.google.android.gms.measurement.internal.zzp;

public final class DeferredTask implements Runnable {
    public final QueryTask owner;
    public final zzp params;

    public DeferredTask(QueryTask task, zzp params) {
        this.owner = task;
        this.params = params;
    }

    @Override
    public final void run() {
        QueryTask.getHost(this.owner).prepare();
        HostFragment host = QueryTask.getHost(this.owner);
        zzp params = this.params;
        host.getExecutor().checkThread();
        host.ensureInitialized();
        Checks2.checkNotEmpty(params.c);
        host.process(params);
    }
}
