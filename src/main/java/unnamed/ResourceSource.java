/*
 * Named source that can open an InputStream and list the names of the entries it contains.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceSource {

    String getName();

    InputStream openStream();

    String[] getEntryNames();
}
