package unnamed;

public class EmployeeListResponse extends ApiResult {
}
