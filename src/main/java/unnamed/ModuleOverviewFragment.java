/*
 * newInstance returns a new fragment with no arguments bundle, so id is not kept.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class ModuleOverviewFragment extends BaseFragment {

    public static ModuleOverviewFragment newInstance(String id) {
        return new ModuleOverviewFragment();
    }
}
