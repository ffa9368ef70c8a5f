/*
 * Pairs an auth task with the TaskCompletionSource that carries its outcome, and turns a status
 * into a failure or a result into a success.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Completes one run of an auth task: its result, or an exception made from the failure status.
 */
public final class ResultCallbackWrapper<ResultT> {
    public final AuthApiCall<ResultT, ?> task;
    public final TaskCompletionSource<ResultT> source;

    public ResultCallbackWrapper(AuthApiCall<ResultT, ?> task, TaskCompletionSource<ResultT> source) {
        this.task = task;
        this.source = source;
    }

    public final void setResult(ResultT result, Status status) {
        if (status != null) {
            // A non-null status always fails the source, even when result is set; the text is
            // code, colon and message, e.g. code 8 with a null message gives "8: ".
            source.setException(new ApiException(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : "")));
        } else {
            source.setResult(result);
        }
    }
}
