/*
 * An ApiResult with no fields of its own; it only marks the type of reply.
 */
package unnamed;

public class SessionResponse extends ApiResult {
}
