/*
 * Holds one payslip's totals, currency and period values as strings, plus earnings, deductions and
 * details lists that start empty so parsers can append to them directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One payslip (payslipdatarestservice/getData), built by PayslipParser.
 */
public class SelectedItem extends ApiResult {
    public String totalEarnings, totalDeductions, netPay, employerCPF, currency;
    public ArrayList<AttendanceHolderB> earnings = new ArrayList<>();
    public ArrayList<AttendanceHolderB> deductions = new ArrayList<>();
    public ArrayList<AttendanceHolderB> details = new ArrayList<>();
    public String startValue, endValue, statusValue, detailValue;
}
