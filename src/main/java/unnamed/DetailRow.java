/*
 * Plain holder for one group. All three lists start null until something assigns them, so callers
 * must check before iterating.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One group of GetEmpDet: "empDetails"/"otherDetails" with fields, or "bankDetails" with bank form
 * items, the banks to pick from and the MICR length (prompt).
 */
public class DetailRow {
    public String groupId;
    public String title;
    public String prompt;
    public boolean options;
    public ArrayList<DetailField> fields;
    public ArrayList<FormItem> formItems;
    public ArrayList<BankInfo> banks;
}
