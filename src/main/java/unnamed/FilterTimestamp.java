/*
 * Mutable pair of one audience filter's index and timestamp, made through FilterTimestampBuilder.
 */
package unnamed;

/**
 * The latest timestamp of one audience filter.
 */
public final class FilterTimestamp {
    public int index;
    public long timestamp;

    public static FilterTimestampBuilder newBuilder() {
        return new FilterTimestampBuilder();
    }
}
