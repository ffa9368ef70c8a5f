/*
 * Runs an upload once its delay expires: execute prepares the controller, logs, then starts the
 * uploader, so preparation always precedes the upload call.
 */
package unnamed;

public final class DelayedUploadRunnable extends DelayedRunnable {
    public final UploadController controller;

    public DelayedUploadRunnable(UploadController controller, ComponentContract componentContract) {
        super(componentContract);
        this.controller = controller;
    }

    @Override
    public final void execute() {
        this.controller.prepareUpload();
        this.controller.host.getLogger().verbose().log("Starting upload from DelayedRunnable");
        this.controller.uploader.upload();
    }
}
