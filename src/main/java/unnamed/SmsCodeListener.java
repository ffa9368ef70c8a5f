/*
 * Extends BaseView with one callback, promptUpdate, which receives a package name.
 */
package unnamed;

public interface SmsCodeListener extends BaseView {

    void promptUpdate(String packageName);
}
