/*
 * Details of one submitted request, all plain strings; the start time is split into hour and
 * minute fields, while endTime is a single value.
 */
package unnamed;

public class RequestDetails extends ApiResult {
    public String requestName;
    public String requestId;
    public String employeeId;
    public String submittedOn;
    public String managerName;
    public String startDate;
    public String startTimeHour;
    public String startTimeMinute;
    public String endDate;
    public String endTime;
    public String referenceNo;
    public String remarks;
    public String comment;
    public String approvedOTHours;
    public String natureOfDuties;
    public String purpose;
}
