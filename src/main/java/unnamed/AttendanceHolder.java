/*
 * Result type carrying a timestamp string and a summary string.
 */
package unnamed;

public class AttendanceHolder extends ApiResult {

    public String timestamp;

    public String summary;
}
