package unnamed;

import java.util.ArrayList;

/**
 * The payslip years (payslipmonthsrestservice/getyear).
 */
public class Report extends ApiResult {
    public ArrayList<String> values = new ArrayList<>();
}
