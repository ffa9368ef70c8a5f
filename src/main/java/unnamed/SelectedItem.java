package unnamed;

public class SelectedItem extends ApiResult {
    public String startValue, endValue, statusValue, detailValue;
}
