package unnamed;

import java.util.ArrayList;

public class GroupContainer extends AuthResponse {

    public ArrayList<Employee> items;
}
