package unnamed;

import java.util.ArrayList;

public class LeaveListResponse extends AuthResponse {
    public ArrayList<LeaveRequestModel> requests;
}
