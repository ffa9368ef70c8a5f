package unnamed;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;

/**
 * Reads a file off the main thread and reports its content as base64 text.
 */
public class FileEncoder extends TaskCallback {

    public final Callback callback;
    public String path;
    public String encoded;

    public FileEncoder(ResultCallback runner, Executor2 executor, Callback callback) {
        super(runner, executor, null);
        this.callback = callback;
    }

    public void execute(String path) {
        this.path = path;
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        encoded = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }

    @Override
    public void handleException(Exception ex) {
        ex.printStackTrace();
        encoded = "";
        deliverResult();
    }

    @Override
    public void deliverResult() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(encoded);
            }
        });
    }

    public interface Callback {
        void onResult(String encoded);
    }
}
