/*
 * An ApiResult that carries a list of Employee items.
 */
package unnamed;

import java.util.ArrayList;

public class GroupContainer extends ApiResult {

    public ArrayList<Employee> items;
}
