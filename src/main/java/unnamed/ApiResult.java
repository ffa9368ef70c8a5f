/*
 * The base of the service responses; all three fields start as empty strings, not null.
 */
package unnamed;

/**
 * The fields every service response carries.
 */
public class ApiResult {
    public String status = "";
    public String message = "";
    public String errorCode = "";
}
