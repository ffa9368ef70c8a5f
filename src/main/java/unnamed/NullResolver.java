package unnamed;

public class NullResolver extends BaseMenuParser {

    @Override
    public ApiResult resolve(String resolvedString) {
        return null;
    }

}
