/*
 * upload hands the body to BodyRequestTask's execute(String); the no-argument execute then sends
 * the stored body through ApiClient.uploadImage and keeps the reply in result.
 */
package unnamed;

/**
 * Posts the photo (ImgUploadService/upload).
 */
public class ImageUploader extends BodyRequestTask {

    public ImageUploader(ResultCallback callback, Executor2 executor, ResponseHandler2 listener, ApiRequest2 request) {
        super(callback, executor, listener, request);
    }

    public void upload(String body) {
        execute(body);
    }

    @Override
    public void execute() throws Exception {
        result = ((ApiClient) pendingRequest).uploadImage(body);
    }
}
