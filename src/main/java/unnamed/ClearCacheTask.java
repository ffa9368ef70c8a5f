/*
 * Looks up the stored value for a key off the caller's thread: call() first has the owner's
 * service prepare itself, then queries that service's storage with the key.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClearCacheTask implements Callable {
    public final UploadOwner owner;
    public final String key;

    public ClearCacheTask(UploadOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        UploadOwner.getService(owner).prepare();
        return UploadOwner.getService(owner).getStorage().lookup(this.key);
    }
}
