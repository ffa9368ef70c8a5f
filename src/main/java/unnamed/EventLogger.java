/*
 * Sink for named events, each with an origin, extra values and a time in milliseconds.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
  void logEvent(String origin, String name, Bundle extras, long timestampMillis);
}
