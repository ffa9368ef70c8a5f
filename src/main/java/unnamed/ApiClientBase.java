/*
 * Keeps one connection handle, created on first use, and routes API calls through it. Subclasses
 * supply connect(). execute and enqueue both go through getClient(), so the first call of either
 * blocks on that future and later calls reuse the cached holder. Each turns an ApiTask into a task
 * call and hands it to the holder's future object.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.concurrent.Future;

public abstract class ApiClientBase<T extends Api.ApiOptions> {

    public FutureHolder<T> client;


    public abstract Future<FutureHolder<T>> connect();


    public final <ResultT, A extends Api.Client> Task<ResultT> execute(ApiTask<A, ResultT> apiFunction) {
        return getClient().future.execute(apiFunction.createTaskCall());
    }


    public final <ResultT, A extends Api.Client> Task<ResultT> enqueue(ApiTask<A, ResultT> apiFunction) {
        return getClient().future.enqueue(apiFunction.createTaskCall());
    }


    // lazily waits for the connection on first use
    public final FutureHolder<T> getClient() {
        synchronized (this) {
            if (client == null) {
                try {
                    client = connect().get();
                } catch (Exception e) {
                    // Any failure, including interruption, becomes a RuntimeException that carries
                    // only the message. client stays null, so the next call runs connect() again.
                    throw new RuntimeException("There was an error while initializing the connection to the GoogleApi: " + e.getMessage());
                }
            }
            return client;
        }
    }
}
