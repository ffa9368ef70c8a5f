package unnamed;

/**
 * Parses a piece of text into a {@link Node}.
 */
abstract public class TextParser
{
	/**
	 * Each subclass decides how empty or malformed text is handled.
	 */
	public abstract Node parse(final CharSequence text);
}
