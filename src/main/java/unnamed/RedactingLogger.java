/*
 * Formats user property names, event param names, experiment names and bundles for logging,
 * swapping known names for a label(name) form. Each redact method passes null through and returns
 * its input untouched unless isLoggable holds; otherwise it looks the name up in its own key and
 * label tables through redactWithCache. formatBundle and formatArray call each other to render
 * nested bundles, and only bundle keys are redacted.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods to format info for logging with private/sensitive data redacted.
 */
public final class RedactingLogger extends BaseMeasurement {
  /**
   * One lazily filled label array per table, static and so shared by every instance.
   */
  public static final AtomicReference<String[]> cachedUserProperties = new AtomicReference<>();
  public static final AtomicReference<String[]> cachedParams = new AtomicReference<>();
  public static final AtomicReference<String[]> cachedExperiments = new AtomicReference<>();

  public RedactingLogger(MeasurementHost appHost) {
    super(appHost);
  }

  /** Returns a redacted value for the specified user property. */
  public final String redactUserProperty(String userPropertyName) {
    if (userPropertyName == null) {
      return null;
    }
    if (!isLoggable()) {
      return userPropertyName;
    }
    return redactWithCache(
        userPropertyName,
        UserPropertyRedaction.keys,
        UserPropertyRedaction.labels,
        cachedUserProperties);
  }

  /** Returns a redacted value for the specified event param. */
  public final String redactParam(String paramName) {
    if (paramName == null) {
      return null;
    }
    if (!isLoggable()) {
      return paramName;
    }
    return redactWithCache(paramName, ParamRedaction.keys, ParamRedaction.labels, cachedParams);
  }

  /** Returns a redacted value for the specified experiment name. */
  public final String redactExperiment(String experimentName) {
    if (experimentName == null) {
      return null;
    }
    if (!isLoggable()) {
      return experimentName;
    }

    // Names starting with _exp_ are wrapped as experiment_id(name) without any table lookup.
    if (experimentName.startsWith("_exp_")){
      return "experiment_id(" + experimentName + ")";
    }

    return redactWithCache(
        experimentName, ExperimentRedaction.keys, ExperimentRedaction.labels, cachedExperiments);
  }

  /** Redaction applies only when logging is enabled and the log tag is loggable at debug level. */
  public final boolean isLoggable() {
    host.checkInitialized();
    return host.isLoggingEnabled() && Log.isLoggable(host.getLogger().getLogTag(), 3);
  }

  /**
   * Returns a redacted value for the specified bundle.
   */
  public final String formatBundle(Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    if (!isLoggable()) {
      return bundle.toString();
    }

    StringBuilder builder = new StringBuilder();
    builder.append("Bundle[{");
    for (String key : bundle.keySet()) {
      // The buffer equals the prefix only before the first entry, so commas go only between
      // entries.
      if (builder.length() != "Bundle[{".length()) {
        builder.append(", ");
      }
      builder.append(redactParam(key));
      builder.append("=");
      Object obj = bundle.get(key);
      if (obj instanceof Bundle) {
        // A nested Bundle is wrapped in a one-element array and prints as [Bundle[{...}]]; values
        // that are not bundles, arrays or ArrayLists are appended as they are.
        builder.append(formatArray(new Object[] {obj}));
      } else if (obj instanceof Object[]) {
        builder.append(formatArray((Object[]) obj));
      } else if (obj instanceof ArrayList) {
        builder.append(formatArray(((ArrayList<?>) obj).toArray()));
      } else {
        builder.append(obj);
      }
    }
    builder.append("}]");
    return builder.toString();
  }

  /** Returns a redacted value for the specified array. */
  public final String formatArray(Object[] array) {
    // A null array prints as [], the same as an empty one.
    if (array == null) {
      return "[]";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    for (Object item : array) {
      String redactedItem = null;
      if (item instanceof Bundle) {
        redactedItem = formatBundle((Bundle) item);
      } else {
        redactedItem = String.valueOf(item);
      }
      if (redactedItem != null) {
        // A length of 1 means only the opening bracket is written, so two items print as [a, b].
        if (builder.length() != 1) {
          builder.append(", ");
        }
        builder.append(redactedItem);
      }
    }
    builder.append("]");
    return builder.toString();
  }

  @Override
  public final boolean shouldInitialize() {
    return false;
  }

  public static final String redactWithCache(
      String text,
      String keys[],
      String labels[],
      AtomicReference<String[]> cache) {
    Checks2.checkNotNull(keys);
    Checks2.checkNotNull(labels);
    Checks2.checkNotNull(cache);
    // Equal lengths keep index i valid in both tables and in the cached array, which is sized from
    // labels.
    Checks2.checkArgument(keys.length == labels.length);
    for (int i = 0; i < keys.length; i++) {
      // The first key that TextMatcher accepts wins: with keys {a, b} and labels {A, B}, text
      // matching b returns B(b), and text matching neither comes back unchanged.
      if (TextMatcher.matches(text, keys[i])) {
        // Builds the redacted label once and caches it.
        synchronized (cache) {
          // Checking and creating the array under the cache's lock keeps two threads from each
          // installing their own.
          String ans[] = cache.get();
          if (ans == null) {
            ans = new String[labels.length];
            cache.set(ans);
          }
          if (ans[i] == null) {
            ans[i] = labels[i] + "(" + keys[i] + ")";
          }
          return ans[i];
        }
      }
    }
    return text;
  }
}
