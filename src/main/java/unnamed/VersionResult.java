/*
 * ApiResult that carries the service's reply as raw text in response.
 */
package unnamed;

/**
 * The version service's answer, unparsed.
 */
public class VersionResult extends ApiResult {
    public String response;
}
