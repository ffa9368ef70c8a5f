/*
 * Lists the match modes; UNKNOWN_MATCH_TYPE comes first, so its ordinal is 0.
 */
package unnamed;

/**
 * How a string filter matches a value.
 */
public enum StringMatchType {
    UNKNOWN_MATCH_TYPE,
    REGEXP,
    BEGINS_WITH,
    ENDS_WITH,
    PARTIAL,
    EXACT,
    IN_LIST
}
