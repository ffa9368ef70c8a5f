package unnamed;

/**
 * Posts the photo (ImgUploadService/upload).
 */
public class ImageUploader extends TaskCallback {
    public String body;

    public ImageUploader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener);
        pendingRequest = request;
    }

    public void upload(String body) {
        this.body = body;
        super.finishTask();
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).uploadImage(body);
    }
}
