/*
 * Keeps a long in memory, starting at the default and never reading storage. set writes through
 * with apply and updates value; an empty key throws.
 */
package unnamed;

/**
 * Cached preference value of type long.
 */
public final class CachedPrefLong {
    public final PreferencesHolder prefs;
    public final String key;
    public long value;

    public CachedPrefLong(PreferencesHolder prefs, String key, long defaultValue) {
        this.prefs = prefs;
        Checks2.checkNotEmpty(key);
        this.key = key;
        this.value = defaultValue;
    }

    public final void set(long value) {
        prefs.getPreferences().edit().putLong(key, value).apply();
        this.value = value;
    }
}
