/*
 * A 2D point with an optional timestamp, used to get the straight-line distance and speed between
 * two points.
 */
package unnamed;

public class TimedPoint {

    public long timestamp;

    public float x;

    public float y;

    /**
     * Leaves timestamp at 0.
     */
    public TimedPoint(float i, float j) {
        x = i;
        y = j;
    }

    public TimedPoint(float i, float j, long _timestamp) {
        x = i;
        y = j;
        timestamp = _timestamp;
    }

    public void setX(float value) {
        x = value;
    }

    public void setY(float value) {
        y = value;
    }

    public double distanceTo(TimedPoint point) {
        float dx = x - point.x;
        float dy = y - point.y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public double speedTo(TimedPoint point)
    {
        // Divides distance by this timestamp minus the other's. (0,0,t=0) to (3,4,t=10) gives
        // 5/(0-10) = -0.5, and equal timestamps give Infinity, or NaN if the points are also
        // equal.
        return (distanceTo(point)/(double)(timestamp -  point.timestamp));

    }
}
