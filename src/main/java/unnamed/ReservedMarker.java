/*
 * An empty class with no fields or methods; only its type is available to use.
 */
package unnamed;

public class ReservedMarker
{
}
