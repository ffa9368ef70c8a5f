/*
 * Reports whether a rollover happened and performs one, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Rolls the current log file over to a new one.
 */
public interface LogFileManager {

    boolean isRolledOver();

    void rollOver() throws IOException;
}
