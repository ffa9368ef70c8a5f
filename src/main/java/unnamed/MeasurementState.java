/*
 * Accumulates per-filter results keyed by an integer index and turns them into a payload. Two bit
 * sets each take one of a filter's Boolean results at its index. One map keeps the largest scaled
 * minValue per index, and another keeps a list of scaled maxValue entries per index. applyUpdate
 * folds one AudienceFilter into this state. buildPayload reads all of it, together with complete
 * and sourceConfig, into a MeasurementPayload.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

public final class MeasurementState {
    public final FilterProcessor service;
    public String appId;
    public Map<Integer, Long> lastTimestamps;
    public Map<Integer, List<Long>> timestampLists;
    public BitSet filterValues;
    public BitSet filterSet;
    /**
     * True only for state built by the first constructor.
     */
    public boolean complete;
    public SourceConfig sourceConfig;

    /**
     * Starts empty: no bits, no timestamps, no sourceConfig, and complete set to true.
     */
    public MeasurementState(FilterProcessor filterProcessor, String appId, MeasurementConfig measurementConfig) {
        this.service = filterProcessor;
        this.appId = appId;
        this.complete = true;
        this.filterValues = new BitSet();
        this.filterSet = new BitSet();
        this.lastTimestamps = new ArrayMap<>();
        this.timestampLists = new ArrayMap<>();
    }

    /**
     * Restores earlier state. The bit sets and the first map are kept as passed, not copied, so
     * later updates write into the caller's objects. Each map2 value becomes a one-entry list.
     * complete is false here.
     */
    public MeasurementState(FilterProcessor filterProcessor, String appId, SourceConfig sourceConfig, BitSet bitSet, BitSet bitSet2, Map<Integer, Long> map, Map<Integer, Long> map2, MeasurementConfig measurementConfig) {
        this.service = filterProcessor;
        this.appId = appId;
        this.filterValues = bitSet;
        this.filterSet = bitSet2;
        this.lastTimestamps = map;
        this.timestampLists = new ArrayMap<>();
        for (Integer key : map2.keySet()) {
            List<Long> list = new ArrayList<>();
            list.add(map2.get(key));
            this.timestampLists.put(key, list);
        }
        this.complete = false;
        this.sourceConfig = sourceConfig;
    }

    public final void applyUpdate(AudienceFilter audienceFilter) {
        int count = audienceFilter.getCount();
        if (audienceFilter.matchResult != null) {
            // Only a non-null result touches a bit. BitSet grows as needed, so any non-negative
            // count works, while a negative count throws.
            this.filterSet.set(count, audienceFilter.matchResult.booleanValue());
        }
        if (audienceFilter.negatedMatchResult != null) {
            this.filterValues.set(count, audienceFilter.negatedMatchResult.booleanValue());
        }
        if (audienceFilter.minValue != null) {
            // Integer division truncates: 12345 gives 12. The entry keeps the maximum, so 12
            // followed by 9 leaves 12.
            long longValue = audienceFilter.minValue / 1000;
            Long timestamp = this.lastTimestamps.get(Integer.valueOf(count));
            if (timestamp == null || longValue > timestamp.longValue()) {
                this.lastTimestamps.put(Integer.valueOf(count), Long.valueOf(longValue));
            }
        }
        if (audienceFilter.maxValue != null) {
            List list = (List) this.timestampLists.get(Integer.valueOf(count));
            if (list == null) {
                list = new ArrayList();
                this.timestampLists.put(Integer.valueOf(count), list);
            }
            // isCaseInsensitive, and isNegated when the flag is on, each wipe earlier entries
            // before the new one is added. In either case the list restarts with this value.
            if (audienceFilter.isCaseInsensitive()) {
                list.clear();
            }
            Clocks.load();
            if (this.service.runtime.getConfig().isEnabled(this.appId, ConfigFlags.DEDUPLICATE_TIMESTAMPS) && audienceFilter.isNegated()) {
                list.clear();
            }
            Clocks.load();
            // With the flag on, a value already present is not added again: adding 7 to [7, 3]
            // leaves [7, 3]. With the flag off, duplicates pile up.
            if (this.service.runtime.getConfig().isEnabled(this.appId, ConfigFlags.DEDUPLICATE_TIMESTAMPS)) {
                Long valueOf = Long.valueOf(audienceFilter.maxValue.longValue() / 1000);
                if (!list.contains(valueOf)) {
                    list.add(valueOf);
                }
            } else {
                list.add(Long.valueOf(audienceFilter.maxValue.longValue() / 1000));
            }
        }
    }

    public final MeasurementPayload buildPayload(int tag) {
        List list;
        MeasurementPayloadBuilder payloadBuilder = MeasurementPayload.newBuilder();
        payloadBuilder.setId(tag);
        payloadBuilder.setComplete(this.complete);
        if (this.sourceConfig != null) {
            payloadBuilder.setSourceConfig(this.sourceConfig);
        }
        FilterBuilder filterBuilder = SourceConfig.newBuilder();
        filterBuilder.setFilterValueBits(StringUtils.toLongList(this.filterValues));
        filterBuilder.setFilterSetBits(StringUtils.toLongList(this.filterSet));
        // Index entries with a null value are dropped, so the list can be shorter than the map.
        if (this.lastTimestamps == null) {
            list = null;
        } else {
            list = new ArrayList(this.lastTimestamps.size());
            for (Integer key : this.lastTimestamps.keySet()) {
                int intValue = key.intValue();
                Long timestamp = this.lastTimestamps.get(Integer.valueOf(intValue));
                if (timestamp != null) {
                    FilterTimestampBuilder timestampBuilder = FilterTimestamp.newBuilder();
                    timestampBuilder.setIndex(intValue);
                    timestampBuilder.setTimestamp(timestamp.longValue());
                    list.add(timestampBuilder.build());
                }
            }
        }
        if (list != null) {
            filterBuilder.addTimestamps(list);
        }
        List sequenceResults;
        // A null map yields an empty list rather than skipping the field, so addSequenceTimestamps
        // runs on every call.
        if (this.timestampLists == null) {
            sequenceResults = Collections.emptyList();
        } else {
            List arrayList = new ArrayList(this.timestampLists.size());
            for (Integer key : this.timestampLists.keySet()) {
                SequenceTimestampsBuilder sequenceBuilder = SequenceTimestamps.newBuilder();
                sequenceBuilder.setIndex(key.intValue());
                List timestamps = (List) this.timestampLists.get(key);
                if (timestamps != null) {
                    // Sorts the stored list in place, so the state itself stays in ascending order
                    // after building.
                    Collections.sort(timestamps);
                    sequenceBuilder.addAllTimestamps(timestamps);
                }
                arrayList.add(sequenceBuilder.build());
            }
            sequenceResults = arrayList;
        }
        filterBuilder.addSequenceTimestamps(sequenceResults);
        payloadBuilder.setFilters(filterBuilder);
        return payloadBuilder.build();
    }
}
