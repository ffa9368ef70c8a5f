/*
 * Gives a delay, as a long, for a given attempt number.
 */
package unnamed;

public interface DelayPolicy {

    long getDelay(int attemptNumber);
}
