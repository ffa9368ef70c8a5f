/*
 * Groups form fields with attachments. create() sets fields to an empty list, which the plain
 * constructor leaves null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataBundle {

    public ArrayList<Attachment> attachments = new ArrayList<>();

    public List<FormField> fields;

    public static DataBundle create() {
        DataBundle obj = new DataBundle();
        obj.fields = new ArrayList<>();
        return obj;
    }
}
