/*
 * Sets fields directly on one FilterTimestamp and returns it from build without copying. Setters
 * called after build therefore change the object already built.
 */
package unnamed;

public final class FilterTimestampBuilder {
    public final FilterTimestamp instance = new FilterTimestamp();

    public FilterTimestampBuilder setIndex(int index) {
        instance.index = index;
        return this;
    }

    public FilterTimestampBuilder setTimestamp(long timestamp) {
        instance.timestamp = timestamp;
        return this;
    }

    public FilterTimestamp build() {
        return instance;
    }
}
