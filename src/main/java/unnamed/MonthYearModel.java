/*
 * An ApiResult with no fields beyond those it inherits.
 */
package unnamed;

public class MonthYearModel extends ApiResult {
}
