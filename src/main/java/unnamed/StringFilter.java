/*
 * Holds one string filter's settings as public fields with accessors. matchType and expression may
 * be null, and hasMatchType and hasExpression report whether each is set. expressionList starts
 * empty, so its count is 0 until values are added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A string audience filter: how to match, the expression or list to match, and the case rule.
 */
public final class StringFilter {
    public StringMatchType matchType;
    public String expression;
    public boolean caseSensitive;
    public List<String> expressionList = new ArrayList<>();

    public boolean hasMatchType() {
        return matchType != null;
    }

    public StringMatchType getMatchType() {
        return matchType;
    }

    public boolean hasExpression() {
        return expression != null;
    }

    public String getExpression() {
        return expression;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public int getExpressionListCount() {
        return expressionList.size();
    }

    public List<String> getExpressionList() {
        return expressionList;
    }
}
