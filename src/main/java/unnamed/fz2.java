package unnamed;

import okhttp3.Request;
import retrofit2.Callback;

/**
 * A generic, cloneable interface built on a Retrofit Callback and an OkHttp Request.
 */
public interface fz2<T> extends Cloneable {

    boolean i();

    void a(Callback<T> callback);

    void cancel();

    fz2<T> clone();

    Request d();
}
