package unnamed;

public class ClaimModel {
}
