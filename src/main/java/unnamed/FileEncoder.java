/*
 * Encodes a file as base64 text. execute(path) stores the path and then starts the task; the
 * background execute() reads the whole file into memory and leaves the encoded text in output.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;

/**
 * Reads a file off the main thread and reports its content as base64 text.
 */
public class FileEncoder extends TextResultTask {

    public String path;

    public FileEncoder(ResultCallback runner, Executor2 executor, Callback callback) {
        super(runner, executor, callback, "");
    }

    public void execute(String path) {
        this.path = path;
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        // NO_WRAP keeps the result on one line. A missing or unreadable file makes readAllBytes
        // throw.
        output = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }
}
