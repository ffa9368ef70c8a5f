/*
 * Helpers for body converters: an annotation lookup and full in-memory buffering of a response
 * body.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Helpers for the built-in body converters.
 */
public final class BufferUtils {

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        // Matches by isInstance, so subtypes of cls count too; an empty array gives false.
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the whole body into memory and returns a copy that no longer needs the connection. */
    public static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        // readAll drains the original source, so the original body can't be read again afterwards.
        body.source().readAll(buffer);
        return ResponseBody.create(buffer, body.contentType(), body.contentLength());
    }
}
