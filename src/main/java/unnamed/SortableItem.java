/*
 * A single long accessor is the whole contract for anything sorted by value.
 */
package unnamed;

/**
 * An item ordered by its numeric value (see SortComparator).
 */
public interface SortableItem {
    long getValue();
}
