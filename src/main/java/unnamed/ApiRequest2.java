package unnamed;

/**
 * Where a request task gets its data from.
 */
public interface ApiRequest2 {
}
