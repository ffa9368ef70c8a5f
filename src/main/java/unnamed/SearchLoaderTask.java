/*
 * Runs a search on the pending request with the stored query, then reports either the result or an
 * empty-result error.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.text.TextUtils;

import com.norvenex.norvenexHRIS.utils.AndroidApplication;

public class SearchLoaderTask extends TaskCallback {
    public String query;

    public SearchLoaderTask( ResultCallback callback, Executor2  executor, ResponseHandler2 responseHandler, ApiRequest2  pendingRequest) {
        super(callback, executor,responseHandler);
        this.pendingRequest = pendingRequest;

    }

    @Override
    public void finishTaskWithMessage(String msg) {
        // The message is stored as the query before finishing, so execute searches for it.
        query = msg;
        super.finishTask();
    }

    @Override
    public void deliverResult() {
       SearchResult entries=(SearchResult)result;
       // Counts as a hit when there is a non-empty title or at least one item; a null result, or
       // one with neither, goes to notifyError.
       if(entries!=null && (!TextUtils.isEmpty(entries.title) || (entries.items!= null && !entries.items.isEmpty()))){
           notifyResult(result);
       }else {
           notifyError(AndroidApplication.getInstance().getString(R.string.error_search_empty_result));
       }
    }

    public void refresh(String search) {
        this.query = search;
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        // pendingRequest must be an ApiClient, and query should already be set by refresh or
        // finishTaskWithMessage.
        result = ((ApiClient)pendingRequest).search(query);

    }
}
