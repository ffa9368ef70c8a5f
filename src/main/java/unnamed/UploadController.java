/*
 * Holds a host and a MeasurementCore. prepareUpload only forwards to the core's prepare.
 */
package unnamed;

/**
 * Starts uploads when the delayed upload runnable fires.
 */
public class UploadController {
    public final MeasurementHost host;
    public final MeasurementCore uploader;

    public UploadController(MeasurementHost host, MeasurementCore uploader) {
        this.host = host;
        this.uploader = uploader;
    }

    public void prepareUpload() {
        uploader.prepare();
    }
}
