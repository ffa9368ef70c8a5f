package unnamed;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileStringReader implements FileLoader.ContentReader {

    @Override
    public String read(File file) throws FileNotFoundException {
        return readFileToString(file.getPath());
    }

    public static String readFileToString(String path) throws FileNotFoundException {
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(path));
            return StreamUtils.readString(inputStream);
        } finally {
            StreamUtils.closeQuietly((Closeable) inputStream);
        }
    }
}
