package unnamed;

import android.content.SharedPreferences;

/**
 * Cached preference value of type string.
 */
public final class CachedPrefString {
    public final PreferencesHolder prefs;
    public final String key;
    public String value;
    public boolean loaded;

    /**
     * Create cached preference object.
     *
     * @param prefs preferences
     * @param key   key in preferences
     * @param defaultValue not used
     */
    public CachedPrefString(PreferencesHolder prefs, String key, String defaultValue) {
        this.prefs = prefs;
        Checks2.checkNotEmpty(key);
        this.key = key;
    }

    /**
     * Gets cached value, loads value from preferences if not loaded yet.
     *
     * @return value
     */
    public final String getValue() {
        if (!loaded) {
            loaded = true;
            value = prefs.getPreferences().getString(key, null);
        }
        return value;
    }

    /**
     * Set new value to preferences and updates cached value.
     *
     * @param value new value
     */
    public final void setValue(String value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
        this.value = value;
    }
}
