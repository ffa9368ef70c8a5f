/*
 * Gives service-side tasks a store whose lookup and query return null for every input and whose
 * update changes nothing.
 */
package unnamed;

/**
 * The measurement database the service-side tasks read.
 */
public class MeasurementStore {
    public Object lookup(String key) {
        return null;
    }

    public Object query(String appId, String origin, String name) {
        return null;
    }

    public void update() {
    }
}
