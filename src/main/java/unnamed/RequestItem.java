/*
 * Plain holder of public string fields for one request item, with no behaviour.
 */
package unnamed;

public class RequestItem {

    public String employeeId;
    public String name;
    public String department;
    public String status;
    public String remarks;
    public String title;
    public String amount;
    public String header;
    public String label;
    public String value;
    public String action;

}
