/*
 * Holds the parsed menu records in a list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public class MenuResponse extends ApiResult {
    public ArrayList<Record> items = new ArrayList<>();
}
