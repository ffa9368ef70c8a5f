/*
 * getData exposes a collection of any element type for callers to check.
 */
package unnamed;

import java.util.Collection;

/**
 * Local data whose presence a start-up task checks.
 */
public interface DataSource {
    Collection<?> getData();
}
