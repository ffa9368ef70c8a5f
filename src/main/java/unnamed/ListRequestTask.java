/*
 * Fetches an approval list: fetch records key and type, then calls finishTask; execute passes both
 * to ApiClient.getApprovalList and keeps the answer in result.
 */
package unnamed;

public class ListRequestTask extends TaskCallback {
    public String key;
    public int type;
    public ApiRequest2 source;

    public ListRequestTask(ResultCallback resultCallback, Executor2 executor, ResponseHandler2 responseHandler, ApiRequest2 source) {
        super(resultCallback, executor, responseHandler);
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        this.result = ((ApiClient) this.source).getApprovalList(key, type);
    }

    public void fetch(String key, int type) {
        // Both values are stored before finishTask, because execute reads them from these fields.
        this.key = key;
        this.type = type;
        finishTask();
    }
}
