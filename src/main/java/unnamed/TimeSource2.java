/*
 * Abstracts one source of time, read as milliseconds through getTimeMillis.
 */
package unnamed;

public interface TimeSource2 {
    long getTimeMillis();
}
