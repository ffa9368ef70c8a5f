/*
 * Contract for every HRIS call the app makes. Each method takes its request, mostly as a single
 * string, and returns a typed result. Most methods declare Exception, so callers must handle
 * failures.
 */
package unnamed;

/**
 * The HRIS services the app calls.
 */
public interface HrisDataSource {
    SecurityQuestionsResult getForgotPasswordQuestions(String body) throws Exception;
    ApiResult submitExpenseClaim(String body) throws Exception;
    DayResponse getPayslipMonthList(String s) throws Exception;
    ApiResult submitBenefitClaim(String body) throws Exception;
    Report getPayslipYear(String year) throws Exception;
    /**
     * createOvertime, createCoa, getAttendanceList, getAttendanceRequest, getClaimTypes and
     * getExpenseTypes declare no checked exception. Their implementations may throw only unchecked
     * ones.
     */
    SimpleSection createOvertime(String body);
    BenefitClaimDetails getBenefitClaimDetails(String s) throws Exception;
    ItemListResult getBenefitClaimHistory(String s) throws Exception;
    SimpleSection createCoa(String body);
    MenuResponse getMenus(String s) throws Exception;
    DayResponse getPayslipMonths(String b) throws Exception;
    ApiResult getMobileVersion(String s) throws Exception;
    SelectedItem getPayslipData(String s) throws Exception;
    CalendarModel getAttendanceList(String body);
    UploadResult uploadImage(String s) throws Exception;
    AuthenticationResult authenticateUser(String s) throws Exception;
    JsonModel changePassword(String s) throws Exception;
    ListContainer getPayslipDates(String s) throws Exception;
    /**
     * Takes an int as well as the string, as do getAttendanceRequest and approveOrReject.
     */
    ApprovalResult getApprovalList(String s, int n) throws Exception;
    RequestDetails getAttendanceRequest(String body, int code);
    GroupContainer getClaimTypes(String s);
    EmployeeListResponse getExpenseTypes(String data);
    RequestInfo getExpenseClaimDetails(String data) throws Exception;
    ItemListResult getExpenseClaimHistory(String data) throws Exception;
    LoginResponse getAttendance(String s) throws Exception;
    ApiResult approveOrReject(String s, int n) throws Exception;
    /**
     * Needs no argument, like getCtcBreakup and getEmployeeDetailsResult.
     */
    EventItem getPayslipYears() throws Exception;
    ShiftDetailsResult getShiftDetails(String s) throws Exception;
    ParsedResponse getEmployeePersonalInfo(String s) throws Exception;
    /**
     * Takes two strings, as does getUrlResult, whose ErrorInfo2 result extends this method's
     * ErrorInfo.
     */
    ErrorInfo getRequestResult(String s, String s2) throws Exception;
    /**
     * The only call that takes the month number and the year as separate strings.
     */
    ReportData getPayslipDataForMonth(String monthNo, String year) throws Exception;
    ErrorInfo2 getUrlResult(String s, String s2) throws Exception;
    EntryQueue getCtcBreakup() throws Exception;
    ProfileData getEmployeeDetailsResult() throws Exception;
}
