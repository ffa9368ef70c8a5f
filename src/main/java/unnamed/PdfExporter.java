/*
 * Builds a PDF with one page per image path, writes it to a file and returns that file's path, or
 * null if writing fails. Each bitmap is loaded, round-tripped through PNG bytes, and drawn at the
 * top-left of a page sized by the first image. The PdfDocument is closed in the finally block
 * after the write.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PdfExporter {


    public String exportPdf(String filepath, List<String> imagePaths) {
        PdfDocument document = new PdfDocument();
        PageInfo pageInfo = null;
        File savefile = null;

        // The first image sets the page size for all pages.
        boolean first = true;
        for (String path : imagePaths) {

            BitmapLoader loader = new BitmapLoader();
            Bitmap image = loader.load(path, imagePaths.size());

            if (first) {
                // Page number is fixed at 1 and the size comes from the first image, so larger
                // later images are clipped and smaller ones leave blank space.
                pageInfo = new PageInfo.Builder(image.getWidth(), image.getHeight(), 1).create();
                first = false;
            }

            // An empty path list skips this loop entirely, so a PDF with no pages is written.
            Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ByteArrayInputStream bis = new ByteArrayInputStream(stream.toByteArray());

            Bitmap bmp = BitmapFactory.decodeStream(bis);
            canvas.drawBitmap(bmp, 0, 0, null);

            document.finishPage(page);
        }


        try {
            savefile = FileHelper.createFile(filepath);
            try (FileOutputStream out = new FileOutputStream(savefile)) {
                document.writeTo(out);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            document.close();
        }

        return savefile.getPath();
    }
}
