package unnamed;

/**
 * One line of a claim's amount summary (claimDet): display name and value.
 */
public class ClaimAmount {

    public String name;
    public String value;
}
