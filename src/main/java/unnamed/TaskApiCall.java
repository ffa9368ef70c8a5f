/*
 * Holds the RemoteCall that runs against a client of type A and completes a TaskCompletionSource
 * of ResultT. builder() returns a fresh Builder, run stores the call, and build wraps whatever is
 * stored, so calling build without run yields a TaskApiCall whose call is null.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * A remote call on a client of type A whose outcome completes a Task of ResultT.
 */
public final class TaskApiCall<A extends Api.Client, ResultT> {
    public final RemoteCall<A, TaskCompletionSource<ResultT>> call;

    public TaskApiCall(RemoteCall<A, TaskCompletionSource<ResultT>> call) {
        this.call = call;
    }

    public static <A extends Api.Client, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    public static final class Builder<A extends Api.Client, ResultT> {
        private RemoteCall<A, TaskCompletionSource<ResultT>> call;

        public Builder<A, ResultT> run(RemoteCall<A, TaskCompletionSource<ResultT>> call) {
            // A second run replaces the earlier call; only the last one is built.
            this.call = call;
            return this;
        }

        public TaskApiCall<A, ResultT> build() {
            return new TaskApiCall<>(call);
        }
    }
}
