package unnamed;

/**
 * The answer to an employee-details save (errorCode and message of ApiResult).
 */
public class ErrorInfo extends ApiResult {
}
