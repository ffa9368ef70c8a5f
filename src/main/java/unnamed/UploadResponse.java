package unnamed;

public class UploadResponse extends ApiResult {
}
