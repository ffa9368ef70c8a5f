package unnamed;

/**
 * Reads the stored account entries that the menu records.
 */
public class JsonSerializer extends ItemParser {
}
