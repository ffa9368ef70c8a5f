/*
 * A measurement flag group that reports through isEnabled whether it is on.
 */
package unnamed;

/**
 * A group of measurement flags.
 */
public interface FlagSet {
    boolean isEnabled();
}
