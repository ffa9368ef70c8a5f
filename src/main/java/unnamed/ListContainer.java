package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainer extends AuthResponse {
    public List<Entry> entries = new ArrayList<>();
}
