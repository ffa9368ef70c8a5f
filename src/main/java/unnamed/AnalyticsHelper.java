package unnamed;

/**
 * The usage timer stopped at logout; nothing in the app starts one.
 */
public class AnalyticsHelper {

    public void stop() {
    }
}
