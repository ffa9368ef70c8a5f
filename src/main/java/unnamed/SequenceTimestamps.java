/*
 * Pairs a filter index with its timestamp list; the list is final and starts empty, and newBuilder
 * returns a fresh builder on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The timestamps of one sequence audience filter.
 */
public final class SequenceTimestamps {
    public int index;
    public final List<Long> timestamps = new ArrayList<>();

    public static SequenceTimestampsBuilder newBuilder() {
        return new SequenceTimestampsBuilder();
    }
}
