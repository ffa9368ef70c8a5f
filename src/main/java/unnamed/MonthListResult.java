package unnamed;

public class MonthListResult extends ApiResult {
}
