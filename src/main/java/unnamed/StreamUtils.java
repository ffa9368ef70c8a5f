/*
 * Two stream helpers: closing without raising and reading a whole stream into text.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
   /**
    * A null stream is skipped and an IOException from close is ignored.
    */
   public static void closeQuietly(InputStream stream) {
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
         }
      }

   }

   public static String readAll(InputStream stream) throws IOException {
      if (stream == null) {
         throw new IOException("Input stream must not be null");
      } else {
         // Decodes with the platform default charset in 1024-char chunks and leaves the stream
         // open.
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
         char[] buffer = new char[1024];
         StringBuilder builder = new StringBuilder();

         int read;
         while((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
         }

         return builder.toString();
      }
   }
}
