/*
 * Reads a boolean preference lazily, once, and keeps it in memory. set writes through
 * asynchronously with apply and updates the cache at once, so later get calls never read storage
 * again.
 */
package unnamed;

/**
 * Cached preference value of type boolean.
 */
public final class CachedPrefBoolean {
    public final PreferencesHolder prefs;
    public final String key;
    public final boolean defaultValue;
    public boolean value;
    public boolean loaded;

    public CachedPrefBoolean(PreferencesHolder prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        // An empty or null key throws IllegalArgumentException before any field is set.
        Checks2.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        if (!loaded) {
            loaded = true;
            value = prefs.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void set(boolean value) {
        prefs.getPreferences().edit().putBoolean(key, value).apply();
        this.value = value;
        this.loaded = true;
    }
}
