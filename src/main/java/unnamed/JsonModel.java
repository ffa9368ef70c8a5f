/*
 * An ApiResult subtype that adds no fields or behavior of its own.
 */
package unnamed;

public class JsonModel extends ApiResult {
}
