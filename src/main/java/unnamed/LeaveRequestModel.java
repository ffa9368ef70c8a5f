/*
 * Plain holder for one OT or COA request; every field is a public String that stays null until
 * assigned.
 */
package unnamed;

/**
 * One OT or COA request as listed for an approver (ArrayResponseParser).
 */
public class LeaveRequestModel {
    public String id;
    public String code;
    public String type;
    public String reason;
    public String dateFiled;
    public String employeeId;
    public String startDate;
    public String startTime;
    public String endDate;
    public String endTime;
    public String status;
    public String refNo;
}
