package unnamed;

public class LeaveRequestModel {
}
