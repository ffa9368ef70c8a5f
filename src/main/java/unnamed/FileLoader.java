/*
 * Holds ContentReader, a callback that reads a file's whole text and may fail with IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileLoader {

    /** Reads a file's whole content as text. */
    interface ContentReader {
        String read(File file) throws IOException;
    }
}
