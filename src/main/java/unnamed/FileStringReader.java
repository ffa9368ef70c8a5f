/*
 * Reads a whole file into a String for FileLoader by opening a buffered stream on the file's path.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileStringReader implements FileLoader.ContentReader {

    @Override
    public String read(File file) throws IOException {
        return readFileToString(file.getPath());
    }

    public static String readFileToString(String path) throws IOException {
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(path));
            return StreamUtils.readAll(inputStream);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }
}
