package unnamed;

public class ProfileData extends ApiResult {
}
