/*
 * Fills one SequenceTimestamps in place. build returns the builder's own instance rather than a
 * copy, so later setIndex or addAllTimestamps calls change the object already built.
 */
package unnamed;

import java.util.List;

public final class SequenceTimestampsBuilder {
    public final SequenceTimestamps instance = new SequenceTimestamps();

    public SequenceTimestampsBuilder setIndex(int index) {
        instance.index = index;
        return this;
    }

    public SequenceTimestampsBuilder addAllTimestamps(List<Long> timestamps) {
        instance.timestamps.addAll(timestamps);
        return this;
    }

    public SequenceTimestamps build() {
        return instance;
    }
}
