/*
 * An empty BaseFragment subclass that adds no members and inherits all its behaviour.
 */
package unnamed;

public class ItcSupportFragment extends BaseFragment {}
