/*
 * Matcher whose toString returns the fixed label CharMatcher.none() set in its constructor.
 */
package unnamed;

public class NoneCharMatcher extends BaseMatcher {
  public final String description;

  public NoneCharMatcher(String description) {
    this.description = "CharMatcher.none()";
  }

  @Override
  public final String toString() {
    return description;
  }
}
