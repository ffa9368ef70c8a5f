package unnamed;

/**
 * How a string filter matches a value.
 */
public enum StringMatchType {
    REGEXP,
    BEGINS_WITH,
    ENDS_WITH,
    PARTIAL,
    EXACT,
    IN_LIST
}
