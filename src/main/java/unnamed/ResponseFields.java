/*
 * Plain holder for a response code and a message.
 */
package unnamed;

public class ResponseFields {

    public String code;
    public String message;

}
