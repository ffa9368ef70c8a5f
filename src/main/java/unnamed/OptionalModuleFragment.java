/*
 * newInstance returns a new fragment without arguments; neither id nor compName is stored.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class OptionalModuleFragment extends BaseFragment {

    public static OptionalModuleFragment newInstance(String id, String compName) {
        return new OptionalModuleFragment();
    }
}
