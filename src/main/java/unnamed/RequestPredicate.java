package unnamed;

/** {@link RequestPredicate} decides whether a request matches. */
public interface RequestPredicate {
  /**
   * Returns true when the given request matches.
   */
  boolean test(RequestItem request);
}
