/*
 * Value object that pairs a time in milliseconds with a list of SortableItem events, with equality
 * and hashing over both fields.
 */
package unnamed;

import java.util.List;

public class EventBatch {
  public final long timeInMillis;
  public final List<SortableItem> events;

  /**
   * The list is stored as given, so later changes to it also change equals and hashCode.
   */
  public EventBatch(long timeInMillis, List<SortableItem> events) {
    this.timeInMillis = timeInMillis;
    this.events = events;
  }

  public List<SortableItem> getEvents() {
    return events;
  }

  public long getTimeInMillis() {
    return timeInMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a subclass instance never equals an EventBatch.
    if (o == null || EventBatch.class != o.getClass()) return false;
    EventBatch that = (EventBatch) o;
    if (timeInMillis != that.timeInMillis) return false;
    return events != null ? events.equals(that.events) : that.events == null;
  }

  @Override
  public int hashCode() {
    int result = (events != null ? events.hashCode() : 0) * 31;
    // Folds the long into an int by XORing its high and low halves. For example, 4294967297 (2^32
    // + 1) gives 4294967296, which casts to 0.
    return result + (int) (timeInMillis ^ (timeInMillis >>> 32));
  }

  @Override
  public String toString() {
    return "Events{" +
        "events=" + events +
        ", timeInMillis=" + timeInMillis +
        '}';
  }
}
