/*
 * Task priority levels, declared lowest first, so the ordinal grows with urgency.
 */
package unnamed;

public enum Priority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
