package unnamed;

/**
 * How a number filter compares a value.
 */
public enum ComparisonOperator {
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN
}
