package unnamed;

public class YearListResult extends ApiResult {
}
