/*
 * Builds a value of type T from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory<T> {
  T create(Context context);
}
