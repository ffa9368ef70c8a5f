/*
 * Holds one CacheHelper under four aliases, all set to the same object, plus a connecting flag
 * that outside code sets through the static setter.
 */
package unnamed;

/**
 * The service connection of a {@link CacheHelper}.
 */
public class ReloadOwner {
    /** The client, under the names the connection runnables read it by. */
    public final CacheHelper owner;
    public final CacheHelper helper;
    public final CacheHelper client;
    public final CacheHelper connection;
    public boolean connecting;

    public ReloadOwner(CacheHelper client) {
        this.owner = client;
        this.helper = client;
        this.client = client;
        this.connection = client;
    }

    public static void setConnecting(ReloadOwner owner, boolean connecting) {
        owner.connecting = connecting;
    }
}
