/*
 * Holds one cached item's key, label, timestamps and flags; every field is fixed at construction
 * except dirty, which starts false and callers may change.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final String label;
    public final long lastModified;
    public boolean dirty;
    public final boolean pinned;
    public final long expiresAt;

    public CacheEntry(String key, String label, long lastModified) {
        // Defaults to unpinned with expiresAt 0.
        this(key, label, lastModified, false, 0);
    }

    public CacheEntry(String key, String label, long lastModified, boolean pinned, long expiresAt) {
        this.key = key;
        this.label = label;
        this.lastModified = lastModified;
        this.dirty = false;
        this.pinned = pinned;
        this.expiresAt = expiresAt;
    }
}
