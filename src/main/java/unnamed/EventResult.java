/*
 * API result type with no fields beyond those of ApiResult.
 */
package unnamed;

public class EventResult extends ApiResult {
}
