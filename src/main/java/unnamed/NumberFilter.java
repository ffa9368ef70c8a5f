/*
 * Holds one number comparison for an audience filter. Each field is null when unset, and each
 * has-method only tests for null, so callers check it before reading the value. The values stay
 * strings, either a single comparisonValue or a min and max pair.
 */
package unnamed;

/**
 * A number audience filter: how to compare and the value or range to compare with.
 */
public final class NumberFilter {
    public ComparisonOperator comparisonType;
    public String comparisonValue;
    public String minComparisonValue;
    public String maxComparisonValue;

    public boolean hasComparisonType() {
        return comparisonType != null;
    }

    public ComparisonOperator getComparisonType() {
        return comparisonType;
    }

    public boolean hasComparisonValue() {
        return comparisonValue != null;
    }

    public String getComparisonValue() {
        return comparisonValue;
    }

    public boolean hasMinComparisonValue() {
        return minComparisonValue != null;
    }

    public String getMinComparisonValue() {
        return minComparisonValue;
    }

    public boolean hasMaxComparisonValue() {
        return maxComparisonValue != null;
    }

    public String getMaxComparisonValue() {
        return maxComparisonValue;
    }
}
