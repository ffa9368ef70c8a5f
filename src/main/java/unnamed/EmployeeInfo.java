/*
 * Request fields naming the corporation, employee, company and claim type of a benefit claim
 * history query.
 */
package unnamed;

/**
 * Who and which claim type a benefit claim history is asked for.
 */
public class EmployeeInfo {

    public String corporationCode;
    public String empOid;
    public String companyOid;
    public String genericCodeOid;
}
