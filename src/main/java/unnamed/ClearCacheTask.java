package unnamed;

import java.util.concurrent.Callable;

public final class ClearCacheTask implements Callable {
    public final CacheManager owner;
    public final String key;

    public ClearCacheTask(CacheManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        CacheManager.getService(owner).prepare();
        return CacheManager.getService(owner).getStorage().lookup(this.key);
    }
}
