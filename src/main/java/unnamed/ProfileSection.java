/*
 * Mutable holder for one parsed section; editable stays a raw string, while header is a boolean
 * flag.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One section of FetchEmpPersonalInfo: "empDetails" with fields, or "bankDetails" with bank rows
 * and the banks to pick from.
 */
public class ProfileSection {
    public String type;
    public String title;
    public String editable;
    public String emptyText;
    public String employeeId;
    public boolean header;
    public ArrayList<EmployeeField> fields;
    public ArrayList<BankField> bankFields;
    public ArrayList<BankInfo> banks;
}
