/*
 * An ApiResult subtype with no members of its own, inheriting everything.
 */
package unnamed;

public class DefaultParseResult extends ApiResult {

}
