/*
 * Second result type with the same timestamp and summary string fields.
 */
package unnamed;

public class AttendanceHolderB extends ApiResult {

    public String timestamp;

    public String summary;
}
