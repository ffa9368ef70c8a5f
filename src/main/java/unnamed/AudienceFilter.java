/*
 * Evaluates audience filter conditions. String filters compare a value by prefix, suffix,
 * substring, equality, list membership or regular expression, and number filters compare a decimal
 * against one value or an inclusive range. Every matcher returns a Boolean, and null means the
 * filter could not be evaluated; negate keeps that null while flipping true and false. matchFilter
 * normalizes a StringFilter before calling matchString, and matchLong, matchDouble and
 * matchNumericString convert their input to BigDecimal and pass it to matchDecimal with the
 * precision to use for equality.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Subclasses supply negation, case sensitivity and a count, and the static matchers below use no
 * instance state.
 */
public abstract class AudienceFilter {

    public final int typeId;

    public final String name;

    public Boolean matchResult;
    public Boolean negatedMatchResult;

    public Long maxValue;
    public Long minValue;

    public abstract boolean isNegated();
    public abstract boolean isCaseInsensitive();
    public abstract int getCount();

    public AudienceFilter(String name, int typeId) {
        this.name = name;
        this.typeId = typeId;
    }

    /**
     * Matches the string value against the given match type and operands.
     * @return the match result, or null if the filter cannot be evaluated.
     */
    public static Boolean matchString(String value, StringMatchType matchType, boolean caseSensitive,
                                      String rightOperand, List<String> inList, String regex,
                                      MeasurementLog logger) {

        // IN_LIST needs a non-empty list and ignores rightOperand. Every other type needs
        // rightOperand, even REGEXP, which then reads its pattern from regex.
        if (matchType == StringMatchType.IN_LIST) {
            if (inList == null || inList.size() == 0) {
                return null;
            }
        } else if (rightOperand == null) {
            return null;
        }

        // Case-insensitive matching relies on the caller having upper-cased rightOperand and
        // inList too, as matchFilter does. REGEXP is left out because it uses pattern flags
        // instead. value must be non-null here.
        if (!caseSensitive && matchType != StringMatchType.REGEXP) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        ComparisonOperator unusedComparisonType = ComparisonOperator.UNKNOWN_COMPARISON_TYPE;
        boolean matched;

        // Branches are chosen by the enum's ordinal, so reordering the StringMatchType constants
        // changes which comparison runs.
        switch (matchType.ordinal()) {
            case 1:
                // regular expression match
                if (regex == null) {
                    return null;
                }
                // Case-insensitive patterns get CASE_INSENSITIVE plus UNICODE_CASE, so non-ASCII
                // letters are also folded.
                int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                try {
                    Pattern pattern = Pattern.compile(regex, flags);
                    // matches() requires the whole value to match, so the pattern "ab" fails on
                    // "abc".
                    matched = pattern.matcher(value).matches();
                } catch (PatternSyntaxException e) {
                    // The logger is optional, and a bad pattern yields null either way rather than
                    // an exception.
                    if (logger != null) {
                        logger.error().log("Invalid regular expression in REGEXP audience filter. expression", regex);
                    }
                    return null;
                }
                break;
            case 2:
                matched = value.startsWith(rightOperand);
                break;
            case 3:
                matched = value.endsWith(rightOperand);
                break;
            case 4:
                matched = value.contains(rightOperand);
                break;
            case 5:
                matched = value.equals(rightOperand);
                break;
            case 6:
                // Returns null rather than throwing when no list was supplied.
                if(inList == null) {
                    return null;
                }
                matched = inList.contains(value);
                break;
            default:
                return null;
        }

        return matched;
    }

    /**
     * Exclusive-or that passes null through: (true, true) gives false, (false, true) gives true,
     * and (x, false) gives x.
     */
    public static Boolean negate(Boolean matchResult, boolean negate) {
        if (matchResult == null) {
            return null;
        }
        return matchResult != negate;
    }

        /**
         * strFilter must be non-null. A null value, an unknown match type, an empty list for
         * IN_LIST or a missing expression each give null before any comparison.
         */
        public static Boolean matchFilter(String value, StringFilter strFilter, MeasurementLog logger) {
        Checks2.checkNotNull(strFilter);
        if (value == null) {
            return null;
        }

        if (!strFilter.hasMatchType() || strFilter.getMatchType() == StringMatchType.UNKNOWN_MATCH_TYPE) {
            return null;
        }

        if (strFilter.getMatchType() == StringMatchType.IN_LIST) {
            if (strFilter.getExpressionListCount() == 0) {
                return null;
            }
        } else {
            if (!strFilter.hasExpression()) {
                return null;
            }
        }

        StringMatchType matchType = strFilter.getMatchType();
        boolean caseSensitive = strFilter.isCaseSensitive();

        // Only the literal comparison types are upper-cased here. REGEXP keeps its pattern text,
        // and IN_LIST gets its list upper-cased below instead. A case-insensitive expression "abc"
        // becomes "ABC", and matchString then upper-cases the value to match.
        String rightOperand =
                caseSensitive || matchType == StringMatchType.REGEXP
                        || matchType == StringMatchType.IN_LIST
                        ? strFilter.getExpression()
                        : strFilter.getExpression().toUpperCase(Locale.ENGLISH);

        List<String> inList = null;
        // The list is read whenever it is present, even for types other than IN_LIST. When
        // case-insensitive, it is copied upper-cased into a new unmodifiable list, so the filter's
        // own list is not changed.
        if (strFilter.getExpressionListCount() != 0) {
            inList = strFilter.getExpressionList();
            if (!caseSensitive) {
                List<String> upperCaseInList = new ArrayList<>(inList.size());
                for (String str : inList) {
                    upperCaseInList.add(str.toUpperCase(Locale.ENGLISH));
                }
                inList = Collections.unmodifiableList(upperCaseInList);
            }
        }

        // The regex is the raw expression, since REGEXP was excluded from upper-casing above.
        String regexPattern = matchType == StringMatchType.REGEXP ? rightOperand : null;

        return matchString(value, matchType, caseSensitive, rightOperand, inList, regexPattern,
                logger);
    }

    /**
     * Applies the number filter to the long value provided.
     * @return the match result, or null if the filter cannot be evaluated.
     */
    public static Boolean matchLong(long value, NumberFilter numFilter) {
        // A precision of zero makes EQUAL an exact comparison for whole numbers.
        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            return matchDecimal(valueDecimal, numFilter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Applies the number filter to the double value provided.
     *
     * @return the match result, or null if the filter cannot be evaluated.
     */
    public static Boolean matchDouble(double value, NumberFilter numFilter) {
        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            // The value's own ulp becomes the equality tolerance: for 1.0 the ulp is 2^-52, so
            // EQUAL accepts anything strictly within 2^-51 of the comparison value. new
            // BigDecimal(double) keeps the exact binary value, so 0.1 is not exactly one tenth.
            return matchDecimal(valueDecimal, numFilter, Math.ulp(value));
        } catch (NumberFormatException e) {
            // NaN and infinite values cannot be converted
            return null;
        }
    }

    /**
     * Applies the number filter to the numeric string provided.
     * @return the match result, or null if the filter cannot be evaluated.
     */
    public static Boolean matchNumericString(String value, NumberFilter numFilter) {
        // Strings that fail StringUtils.isNumeric return null before parsing, and a string that
        // passes but that BigDecimal still rejects also yields null.
        if (!StringUtils.isNumeric(value)) {
            return null;
        }
        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            return matchDecimal(valueDecimal, numFilter, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Applies the number filter to the decimal value provided. A non-zero precision
     * widens an equality comparison to two units of that precision on each side.
     * @return the match result, or null if the filter cannot be evaluated.
     */
    public static Boolean matchDecimal(BigDecimal value, NumberFilter numFilter, double currentPrecision) {
        Checks2.checkNotNull(numFilter);

        if (!numFilter.hasComparisonType()
                || numFilter.getComparisonType() == ComparisonOperator.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }

        Boolean matched = null;

        boolean filterPresent;
        // BETWEEN needs both bounds, and every other operator needs the single comparison value.
        if (numFilter.getComparisonType() == ComparisonOperator.BETWEEN) {
            filterPresent = numFilter.hasMinComparisonValue()
                    && numFilter.hasMaxComparisonValue();
        } else {
            filterPresent = numFilter.hasComparisonValue();
        }
        if (!filterPresent) {
            return null;
        }
        BigDecimal orValue = null;
        BigDecimal orMinValue = null;
        BigDecimal orMaxValue = null;


        ComparisonOperator numberFilterType = numFilter.getComparisonType();
        if (numFilter.getComparisonType() == ComparisonOperator.BETWEEN) {
            // Bounds are parsed from strings, so a non-numeric bound makes the filter unevaluable
            // rather than false.
            if (!StringUtils.isNumeric(numFilter.getMinComparisonValue())
                    || !StringUtils.isNumeric(numFilter.getMaxComparisonValue())) {
                return null;
            }
            try {
                orMinValue = new BigDecimal(numFilter.getMinComparisonValue());
                orMaxValue = new BigDecimal(numFilter.getMaxComparisonValue());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!StringUtils.isNumeric(numFilter.getComparisonValue())) {
                return null;
            }
            try {
                orValue = new BigDecimal(numFilter.getComparisonValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        if (numberFilterType == ComparisonOperator.BETWEEN
                ? orMinValue == null : orValue == null) {
            return null;
        }

        StringMatchType unusedMatchType = StringMatchType.UNKNOWN_MATCH_TYPE;

        // As in matchString, cases follow ComparisonOperator's declaration order, so the constants
        // must keep their positions.
        switch (numberFilterType.ordinal()) {
            case 4:
                // between minimum and maximum, both inclusive
                if (orMinValue != null) {
                    // Both bounds are inclusive: with min 5 and max 10, the values 5 and 10 match
                    // but 10.5 does not. If min is greater than max, nothing matches.
                    matched = !(value.compareTo(orMinValue) < 0 ||
                            value.compareTo(orMaxValue) > 0);
                }
                break;
            case 3:
                // equal, within the precision if one is given
                if (orValue != null) {
                    if (currentPrecision != 0) {
                        BigDecimal smallestUnitBd = new BigDecimal(currentPrecision);
                        BigDecimal twoBd = new BigDecimal(2);
                        // The window is two precision units on each side and excludes its ends:
                        // comparison value 3 with precision 0.5 gives (2, 4), so 2 fails and 2.1
                        // matches.
                        BigDecimal lowValue = orValue.subtract(smallestUnitBd.multiply(twoBd));
                        BigDecimal highValue = orValue.add(smallestUnitBd.multiply(twoBd));
                        matched = !(value.compareTo(lowValue) <= 0 ||
                                value.compareTo(highValue) >= 0);
                    } else {
                        // compareTo ignores scale, so 1.0 equals 1.00 here, where
                        // BigDecimal.equals would not.
                        matched = value.compareTo(orValue) == 0;
                    }
                }
                break;
            case 2:
                if (orValue != null) {
                    // Strictly greater, so equal values do not match.
                    matched = value.compareTo(orValue) > 0;
                }
                break;
            case 1:
                // Strictly less, so equal values do not match.
                if (orValue != null) {
                    matched = value.compareTo(orValue) < 0;
                }
                break;
            default:
                return null;
        }
        return matched;
    }

}
