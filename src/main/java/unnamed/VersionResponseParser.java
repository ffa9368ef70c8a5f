/*
 * Wraps the raw response string unchanged in a new VersionResult, without parsing it.
 */
package unnamed;

/**
 * The version answer is kept as it came.
 */
public class VersionResponseParser extends BaseMenuParser {

    @Override
    public VersionResult parse(String raw) {
        VersionResult result = new VersionResult();
        result.response = raw;
        return result;
    }
}
