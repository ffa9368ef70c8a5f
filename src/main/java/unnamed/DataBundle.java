package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataBundle {

    public ArrayList<DataEntry> entries = new ArrayList<>();

    public List<FormField> formFields;

    public static DataBundle create() {
        DataBundle obj = new DataBundle();
        obj.formFields = new ArrayList<>();
        return obj;
    }
}
