package unnamed;

public class SelectedItem extends ApiResult {
}
