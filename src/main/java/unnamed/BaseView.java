/*
 * Callbacks a presenter uses to reach its screen: host context, error messages, progress dialogs
 * and navigation reset.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public interface BaseView {
  void resetNavigation();
  Context getHostContext();
  void showError(String message);
  void hideProgress();
  ProgressDialog showProgressDialog(String message);
}
