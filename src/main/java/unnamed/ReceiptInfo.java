/*
 * Reply to a claim submission, carrying the server's message text.
 */
package unnamed;

/**
 * The reply to a claim submission: the message shown to the user.
 */
public class ReceiptInfo extends ApiResult {

    public String message;
}
