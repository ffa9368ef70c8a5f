/*
 * Five constants; UNKNOWN_COMPARISON_TYPE comes first, so its ordinal is zero.
 */
package unnamed;

/**
 * How a number filter compares a value.
 */
public enum ComparisonOperator {
    UNKNOWN_COMPARISON_TYPE,
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN
}
