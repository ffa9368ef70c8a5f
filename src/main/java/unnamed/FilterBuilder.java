/*
 * Fills one SourceConfig in place. build returns that same object, so any builder call made after
 * build still changes it.
 */
package unnamed;

import java.util.List;

/**
 * Builds a {@link SourceConfig}.
 */
public final class FilterBuilder {
    public final SourceConfig instance = new SourceConfig();

    /**
     * The set methods store the caller's list itself, while the add methods append to the config's
     * own lists.
     */
    public FilterBuilder setFilterValueBits(List<Long> bits) {
        instance.filterValueBits = bits;
        return this;
    }

    public FilterBuilder setFilterSetBits(List<Long> bits) {
        instance.filterSetBits = bits;
        return this;
    }

    public FilterBuilder addTimestamps(List<FilterTimestamp> timestamps) {
        instance.timestamps.addAll(timestamps);
        return this;
    }

    public FilterBuilder addSequenceTimestamps(List<SequenceTimestamps> timestamps) {
        instance.sequenceTimestamps.addAll(timestamps);
        return this;
    }

    public SourceConfig build() {
        return instance;
    }
}
