package unnamed;

/**
 * The body of a remote call: runs against the connected client and completes the given source.
 */
public interface RemoteCall<T, U> {

    void accept(T client, U source);
}
