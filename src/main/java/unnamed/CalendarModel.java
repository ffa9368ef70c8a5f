package unnamed;

public class CalendarModel extends ApiResult {
}
