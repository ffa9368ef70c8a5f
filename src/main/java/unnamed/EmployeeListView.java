/*
 * View contract with one callback through which a presenter delivers the loaded employee list.
 */
package unnamed;

import java.util.ArrayList;

public interface EmployeeListView extends BaseView {
    void showEmployees(ArrayList<Employee> employees);
}
