/*
 * An ApiResult that carries a mutable list of LabeledItem children, which starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildNode extends ApiResult {

    public List<LabeledItem> children = new ArrayList<>();

}
