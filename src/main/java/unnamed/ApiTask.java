/*
 * Lets a task supply the remote call that a Google Play services API client runs.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * An API task that hands its remote call to the API client that runs it.
 */
public interface ApiTask<A extends Api.Client, ResultT> {

    TaskApiCall<A, ResultT> createTaskCall();
}
