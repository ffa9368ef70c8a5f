package unnamed;

/**
 * A pending measurement request the front end prepares and dispatches.
 */
public class RequestData {
}
