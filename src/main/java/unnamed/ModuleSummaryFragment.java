/*
 * newInstance returns a new fragment with no arguments bundle, so id is not kept.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class ModuleSummaryFragment extends BaseFragment {

    public static ModuleSummaryFragment newInstance(String id) {
        return new ModuleSummaryFragment();
    }
}
