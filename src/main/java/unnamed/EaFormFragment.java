/*
 * newInstance builds a plain EaFormFragment with no arguments bundle and no view of its own.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class EaFormFragment extends BaseFragment {

    public static EaFormFragment newInstance(String id, String compName) {
        return new EaFormFragment();
    }
}
