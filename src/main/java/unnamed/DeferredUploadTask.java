package unnamed;

import com.google.android.gms.measurement.internal.zzp;

/**
 * Prepares the owner's uploader and hands it the app metadata.
 */
public final class DeferredUploadTask implements Runnable {

  public final UploadOwner owner;
  public final zzp appMetadata;

  @Override
  public final void run() {
    UploadOwner.getUploader(owner).prepare();
    UploadOwner.getUploader(owner).upload(appMetadata);
  }

  public DeferredUploadTask(UploadOwner owner, zzp appMetadata) {
    this.owner = owner;
    this.appMetadata = appMetadata;
  }
}
