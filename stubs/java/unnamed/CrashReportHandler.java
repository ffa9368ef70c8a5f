/* Stand-in for the crash-reporting kit; it reports nothing. */
package unnamed;

/**
 * Has no members.
 */
public class CrashReportHandler {
}
