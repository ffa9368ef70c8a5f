/*
 * A BaseMenuParser whose parse ignores its input and always returns null.
 */
package unnamed;

public class NullResolver extends BaseMenuParser {

    @Override
    public ApiResult parse(String resolvedString) {
        return null;
    }

}
