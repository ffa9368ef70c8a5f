/*
 * Holds the parsed profile sections; null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public class ParsedResponse extends ApiResult {
    public ArrayList<ProfileSection> sections;
}
