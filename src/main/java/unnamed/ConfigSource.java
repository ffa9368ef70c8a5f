/*
 * View contract exposing a title, a description, a request callback and an integer mode.
 */
package unnamed;

public interface ConfigSource extends BaseView {
    String getTitle();

    String getDescription();

    void setCallback(RequestDetails callback);

    void setMode(int mode);

    int getMode();
}
