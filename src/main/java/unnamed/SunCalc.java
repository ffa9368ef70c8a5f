/*
 * Works out, for one date and position, when the sun crosses a -6 degree altitude, as epoch
 * milliseconds. Results go into the shared instance's fields, so a caller reads them after
 * calculate returns. A day with no crossing sets both times to -1. polarState is 1 when the sun
 * stays below that altitude or the date lies outside the daylight span, and 0 otherwise.
 */
package unnamed;

public class SunCalc {

    public static SunCalc instance;
    public long sunrise;
    public long sunset;
    public int polarState;

    public static SunCalc getInstance() {
        if (instance == null) {
            instance = new SunCalc();

        }
        return instance;
    }

    public void calculate(long date, double lat, double lon) {
        // -6 degrees in radians
        final double ZENITH = -0.10471975803375244;
        // N counts days of 86,400,000 ms each since the fixed offset that is subtracted here, and
        // that same offset is added back at the end.
        float N = (date - 946728000000L) / 8.64E07F;
        float M = 0.01720197F * N + 6.24006F;

        // ecliptic longitude of the sun
        double L = Math.sin(M) * 0.03341960161924362 + M
                + Math.sin(2.0F * M) * 0.00034906598739326 + Math.sin(M * 3.0F) * 5.236000106378924e-06
                + 1.796593063 + Math.PI;
        double lonFraction = -lon / 360.0;
        double Jn = N - 0.0009F - lonFraction;
        // The day count is rounded to a whole day and then corrected, giving the solar transit in
        // days from the same reference.
        Jn = Math.round(Jn) + 0.0009F + lonFraction + 0.0053 * Math.sin(M) - 0.0069 * Math.sin(2 * L);
        double delta = Math.asin(Math.sin(L) * Math.sin(0.4092797040939331));
        // 0.01745329 converts latitude from degrees to radians.
        double angle = ((Math.sin(ZENITH) - Math.sin(lat * 0.01745329238474369) * Math.sin(delta))
                / (Math.cos(lat * 0.01745329238474369) * Math.cos(delta)));
        // acos is defined only between -1 and 1, so an angle outside that range means no crossing
        // on that day.
        if (angle >= 1.0) {
            polarState = 1;
            sunrise = -1;
            sunset = -1;
            return;
        }
        if (angle <= -1.0) {
            polarState = 0;
            sunrise = -1;
            sunset = -1;
            return;
        }

        // part is the fraction of a day between a crossing and the transit. For example, an angle
        // of 0 gives acos of π/2, so part is 0.25 and sunrise and sunset fall 6 hours either side
        // of Jn.
        float part = (float) (Math.acos(angle) / (Math.PI * 2));
        sunrise = Math.round((Jn - part) * 8.64E07) + 946728000000L;
        sunset = Math.round((Jn + part) * 8.64E07) + 946728000000L;
        // polarState is 0 only when date lies strictly after sunrise and before sunset.
        if (sunrise < date && sunset > date) {
            polarState = 0;
        } else {
            polarState = 1;
        }
    }
}
