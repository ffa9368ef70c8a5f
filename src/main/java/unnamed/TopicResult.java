/*
 * ApiResult subtype that adds no fields or behavior of its own.
 */
package unnamed;

public class TopicResult extends ApiResult {
}
