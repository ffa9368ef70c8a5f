/*
 * Audience-filter measurement component; it only passes its host on to MeasurementComponent.
 */
package unnamed;

/**
 * The measurement component that evaluates audience filters.
 */
public class FilterProcessor extends MeasurementComponent {
    public FilterProcessor(MeasurementHost host) {
        super(host);
    }
}
