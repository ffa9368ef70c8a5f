/*
 * The expense claim types of an API result; the list starts empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The expense claim types (businessexpense/expensetypes).
 */
public class EmployeeListResponse extends ApiResult {

    public ArrayList<Employee> employees = new ArrayList<>();
}
