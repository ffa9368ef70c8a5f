/*
 * An ApiResult carrying title, subtitle, footer and type strings.
 */
package unnamed;

public class SimpleSection extends ApiResult {

    public String footer;
    public String subtitle;
    public String title;
    public String type;
}
