package unnamed;

/**
 * A singleton implementation of {@link RequestPredicate} which accepts all requests.
 */
public final class AcceptAllFilter implements RequestPredicate {

  public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

  @Override
  public boolean test(RequestItem request) {
    return true;
  }
}
