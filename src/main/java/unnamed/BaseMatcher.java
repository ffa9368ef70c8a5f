package unnamed;

/**
 * Base of the named character matchers (NoneCharMatcher); each keeps its own description.
 */
public abstract class BaseMatcher {
}
