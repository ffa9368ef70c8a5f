/*
 * Holds an audience's filter result bits and set bits as lists of 64-bit words, plus its filter
 * and sequence timestamps. All lists start empty, and newBuilder gives a fresh FilterBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter data of one audience: result bits, set bits and the filter timestamps.
 */
public final class SourceConfig {
    public List<Long> filterValueBits = new ArrayList<>();
    public List<Long> filterSetBits = new ArrayList<>();
    public final List<FilterTimestamp> timestamps = new ArrayList<>();
    public final List<SequenceTimestamps> sequenceTimestamps = new ArrayList<>();

    public static FilterBuilder newBuilder() {
        return new FilterBuilder();
    }
}
