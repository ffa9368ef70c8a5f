/*
 * Executor that posts each runnable to a Handler on the main looper, so work runs later on the
 * main thread. getInstance lazily creates one shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements Executor2 {
  public static Executor2 instance;
  public Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void execute(Runnable runnable) {
    handler.post(runnable);
  }

  public static Executor2 getInstance() {
    if (instance == null) {
      instance = new MainThreadExecutor();
    }
    return instance;
  }
}
