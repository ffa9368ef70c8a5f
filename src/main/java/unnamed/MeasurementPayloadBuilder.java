/*
 * Fills one MeasurementPayload through chained setters, each returning this builder, and build
 * hands out that same object.
 */
package unnamed;

/**
 * Builds a {@link MeasurementPayload}.
 */
public final class MeasurementPayloadBuilder {
    /**
     * build returns this object itself, so a setter called after build still changes the payload
     * already returned.
     */
    public final MeasurementPayload instance = new MeasurementPayload();

    public MeasurementPayloadBuilder setId(int id) {
        instance.id = id;
        return this;
    }

    public MeasurementPayloadBuilder setComplete(boolean complete) {
        instance.complete = complete;
        return this;
    }

    /**
     * filters.build() runs when this setter is called, not when build() is.
     */
    public MeasurementPayloadBuilder setFilters(FilterBuilder filters) {
        instance.filters = filters.build();
        return this;
    }

    public MeasurementPayloadBuilder setSourceConfig(SourceConfig sourceConfig) {
        instance.sourceConfig = sourceConfig;
        return this;
    }

    public MeasurementPayload build() {
        return instance;
    }
}
