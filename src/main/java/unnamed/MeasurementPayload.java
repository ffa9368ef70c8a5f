/*
 * Carries one audience's filter result; instances come from newBuilder, whose chained setters fill
 * the public fields.
 */
package unnamed;

/**
 * The audience filter result of one audience: its id, whether the state was new, the current
 * filter data and the data it was rebuilt from.
 */
public final class MeasurementPayload {
    public int id;
    public boolean complete;
    public SourceConfig filters;
    public SourceConfig sourceConfig;

    public static MeasurementPayloadBuilder newBuilder() {
        return new MeasurementPayloadBuilder();
    }
}
