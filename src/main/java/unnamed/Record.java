/*
 * Data record; copy makes a new Record with the same field values, sharing the entries list rather
 * than copying it.
 */
package unnamed;

import java.util.ArrayList;

public class Record {
    public String code;
    public ArrayList<Detail> entries;
    public String label;
    public String name;

    public int priority;

    public Record copy(){
        Record r = new Record();
        r.name = this.name;
        r.code = this.code;
        r.label = this.label;
        r.entries = this.entries;
        r.priority = this.priority;
        return r;
    }
}
