/*
 * Exposes an ImageView's image matrix as an android.util.Property, so animators can read and write
 * it through a property object.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Used to implement Property interface and avoid Matrix initialisation on each call.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView object) {
        // Copies into the one shared matrix on each call, so the next get overwrites any value
        // returned earlier; callers that keep it must copy it.
        matrix.set(object.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }

}
