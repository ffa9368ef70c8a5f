/*
 * A plain data holder with two public string fields and no behaviour.
 */
package unnamed;

/**
 * A receipt attached to a claim section: its file path and file name.
 */
public class Attachment {

    public String path;
    public String fileName;
}
