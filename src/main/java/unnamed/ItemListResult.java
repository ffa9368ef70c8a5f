package unnamed;

import java.util.ArrayList;

public class ItemListResult extends AuthResponse {

    public ArrayList<RequestItem> items;
}
