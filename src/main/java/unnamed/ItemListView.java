/*
 * View contract for a screen that shows an item list, item detail, and error code, message, title
 * and subtitle.
 */
package unnamed;

public interface ItemListView extends BaseView {
    void showItemList(ParsedResponse parsedResponse);

    void showItemDetail(ErrorInfo2 errorInfo2);

    void showErrorCode(int errorCode);

    void showMessage(String errorMessage);

    void showTitle(String errorTitle);

    void showSubtitle(String errorSubtitle);
}
