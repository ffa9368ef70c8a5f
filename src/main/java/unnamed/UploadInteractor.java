/*
 * Builds a minimal PDF by hand, one page per image file, and writes it to outputPath.
 * execute(String, List) stores copies of the inputs and calls finishTask. The no-argument execute
 * then re-encodes each image as JPEG at quality 80, emits three objects per page, and finishes
 * with the cross-reference table and trailer. On success output holds the file path. Any exception
 * makes TextResultTask deliver null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the receipts (image files) into one PDF file, one page per receipt (as JPEG), off the main
 * thread, and reports the PDF's path (null when it could not be written).
 */
public class UploadInteractor extends TextResultTask {

    public String outputPath;
    public List<String> paths;

    public UploadInteractor(ResultCallback runner, Executor2 executor, Callback callback) {
        super(runner, executor, callback, null);
    }

    public void execute(String outputPath, List<String> paths) {
        this.outputPath = outputPath;
        // Copying the list keeps later changes to the caller's list out of the run.
        this.paths = new ArrayList<>(paths);
        finishTask();
    }

    @Override
    public void execute() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        List<byte[]> pages = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Unreadable paths are skipped, so there can be fewer pages than paths. With no
            // readable image the PDF has zero pages.
            if (bitmap == null) continue;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            // Object 1 is the catalog and object 2 is the page tree. Each image takes three
            // consecutive numbers starting at 3 + pages.size(): the page n, its content stream n +
            // 1 and its image n + 2. pages grows by three per image, so the second image gets page
            // 6, content 7 and image 8.
            int n = 3 + pages.size();
            kids.append(n).append(" 0 R ");
            String size = bitmap.getWidth() + " " + bitmap.getHeight();
            // The cm operator scales the unit-square image to width by height points. One pixel
            // maps to one point, so the image fills the MediaBox exactly.
            String draw = "q " + bitmap.getWidth() + " 0 0 " + bitmap.getHeight() + " 0 0 cm /Im Do Q";
            pages.add(("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size + "] /Resources << /XObject << /Im " + (n + 2)
                    + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>").getBytes(StandardCharsets.ISO_8859_1));
            pages.add(stream("", draw.getBytes(StandardCharsets.ISO_8859_1)));
            pages.add(stream("/Type /XObject /Subtype /Image /Width " + bitmap.getWidth() + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode ", jpeg.toByteArray()));
        }
        write(pdf, "%PDF-1.4\n");
        List<byte[]> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>".getBytes(StandardCharsets.ISO_8859_1));
        // pages holds three entries per image, so dividing by three gives the page count.
        objects.add(("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() / 3 + " >>").getBytes(StandardCharsets.ISO_8859_1));
        objects.addAll(pages);
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is taken just before its object header is written. The xref table needs
            // these exact byte positions, in object order.
            offsets.add(pdf.size());
            write(pdf, (i + 1) + " 0 obj\n");
            pdf.write(objects.get(i));
            write(pdf, "\nendobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the required free-list head, so the table size is the object count plus one.
        write(pdf, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        // Each entry is exactly 20 bytes: a ten-digit zero-padded offset, generation 00000, n,
        // then space and newline.
        for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
        write(pdf, "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        File file = new File(outputPath);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        pdf.writeTo(out);
        out.close();
        output = file.getPath();
    }

    public static byte[] stream(String dictionary, byte[] data) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "<< " + dictionary + "/Length " + data.length + " >>\nstream\n");
        out.write(data);
        write(out, "\nendstream");
        return out.toByteArray();
    }

    public static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
