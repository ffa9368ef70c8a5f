/*
 * Sends one synchronous OkHttp request through a shared client and returns the body as text.
 * Subclasses override execute() to finish the builder before it is built.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP call: subclasses fill the request builder, execute sends it and returns the body.
 */
public class BaseTask {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every task, so all calls share its connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public final Request.Builder builder;

    public BaseTask(String url) {
        builder = new Request.Builder().url(url);
    }

    public void execute() {
    }

    /** Sends the request; every answer counts as activity, so the session timer starts again. */
    public String execute(SessionListener listener) throws IOException {
        // Runs the subclass hook first, so the builder is complete before build().
        execute();
        // try-with-resources closes the response. string() reads the whole body, and an answer
        // with an error status is returned like any other.
        try (Response response = client.newCall(builder.build()).execute()) {
            listener.rescheduleIfNeeded();
            return response.body().string();
        }
    }
}
