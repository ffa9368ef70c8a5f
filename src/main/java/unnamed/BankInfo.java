/*
 * A plain data holder whose lengths are strings; BankAccountInputField parses accountNoLength with
 * Integer.parseInt.
 */
package unnamed;

/**
 * A bank the employee can pick, with the account-number and IFSC lengths it checks.
 */
public class BankInfo {
    public String name;
    public String code;
    public String bankCodeOid;
    public String ifsc;
    public String accountNoLength;
    public String ifscLength;
}
