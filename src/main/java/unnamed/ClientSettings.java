package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * A connected API with options O: runs task calls on its client and returns their Tasks.
 */
public interface ClientSettings<O extends Api.ApiOptions> {

    <A extends Api.Client, ResultT> Task<ResultT> execute(TaskApiCall<A, ResultT> call);

    <A extends Api.Client, ResultT> Task<ResultT> enqueue(TaskApiCall<A, ResultT> call);
}
