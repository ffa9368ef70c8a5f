/*
 * View contract for showing one EntryQueue record and a response.
 */
package unnamed;

public interface ClaimDetailsView extends BaseView {
    void showDetails(EntryQueue.Record record);
    void showResponse(EntryQueue response);
}
