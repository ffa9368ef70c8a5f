/*
 * Callable that runs one store query for an UploadOwner: call first has the owner's delegate check
 * readiness, then passes key, value and extra to that delegate's store and returns the query
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecutorTask implements Callable {
    public final UploadOwner owner;
    public final String key;
    public final String value;
    public final String extra;

    @Override
    public final Object call(){
        UploadOwner.getDelegate(this.owner).checkReady();
        return UploadOwner.getDelegate(this.owner).getStore().query(key, value, extra);
    }

    public ExecutorTask(UploadOwner cacheManager, String what, String arg1, String arg2){
        owner = cacheManager;
        key = what;
        value = arg1;
        extra = arg2;
    }
}
