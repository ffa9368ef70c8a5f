/*
 * A fragment with no body; newInstance returns a new instance and keeps neither argument.
 */
package unnamed;

/**
 * A menu module the server can name; the app holds no content for it.
 */
public class SlipJawapanFragment extends BaseFragment {

    public static SlipJawapanFragment newInstance(String id, String compName) {
        return new SlipJawapanFragment();
    }
}
