/*
 * Holds a TreeSet of files, kept sorted by File's natural pathname order.
 */
package unnamed;

import java.io.File;
import java.util.TreeSet;

public class FileSet {

    public TreeSet<File> files;
}
