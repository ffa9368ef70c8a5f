package unnamed;

import java.io.InputStream;

public interface SizedResourceSource {

    String getName();

    InputStream openStream();

    String[] getEntryNames();

    long getLength();
}
