package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the receipts (image files) into one PDF file, one page per receipt, off the main thread,
 * and reports the PDF's path (null when it could not be written).
 */
public class UploadInteractor extends TaskCallback {

    public final Callback callback;
    public String outputPath;
    public List<String> paths;
    public String resultPath;

    public UploadInteractor(ResultCallback runner, Executor2 executor, Callback callback) {
        super(runner, executor, null);
        this.callback = callback;
    }

    public void execute(String outputPath, List<String> paths) {
        this.outputPath = outputPath;
        this.paths = new ArrayList<>(paths);
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < paths.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
                if (bitmap == null) continue;
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
            }
            File file = new File(outputPath);
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.close();
            resultPath = file.getPath();
        } finally {
            document.close();
        }
    }

    @Override
    public void handleException(Exception ex) {
        ex.printStackTrace();
        resultPath = null;
        deliverResult();
    }

    @Override
    public void deliverResult() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(resultPath);
            }
        });
    }

    public interface Callback {
        void onResult(String filePath);
    }
}
