/*
 * ApiResult subtype with no fields or behavior of its own.
 */
package unnamed;

public class UploadResult extends ApiResult {
}
