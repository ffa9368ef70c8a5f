/*
 * Receives a confirmed shift entry: remarks, start and end times, shift type, date and a flag.
 */
package unnamed;

public interface SaveListener {
    void onSaveConfirmed(String remarks, String startTime, String endTime, String shiftTypeOid, String date, Boolean bool);
}
