/*
 * newInstance returns a new fragment with no arguments bundle; id is not kept on it.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class ModuleRecordsFragment extends BaseFragment {

    public static ModuleRecordsFragment newInstance(String id) {
        return new ModuleRecordsFragment();
    }
}
