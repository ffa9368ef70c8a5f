/*
 * Interface for any component that can hand out a File directory when asked.
 */
package unnamed;

import java.io.File;

public interface DirectoryProvider {
    File getDirectory();
}
