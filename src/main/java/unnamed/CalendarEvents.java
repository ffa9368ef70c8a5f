package unnamed;

/**
 * What a month calendar widget reports to; the binder only keeps it.
 */
public interface CalendarEvents {
}
