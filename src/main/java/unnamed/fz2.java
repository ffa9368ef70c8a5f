package unnamed;

public interface fz2<T> extends Cloneable {

    boolean i();

    void a(hz2<T> callback);

    void cancel();

    /**
     * Narrows clone() to return fz2<T>, so copies need no cast.
     */
    fz2<T> clone();

    ut2 d();
}
