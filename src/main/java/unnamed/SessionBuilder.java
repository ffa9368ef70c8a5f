/*
 * Parses an HTML string with jsoup's HTML parser and wraps the document in a Credential. create
 * passes the normalizer's two preserve flags to jsoup ParseSettings as the tag and attribute case
 * settings, in that order. It caps error tracking at the list's maxSize and copies the collected
 * parse errors into that same list.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;

/**
 * HTML tree builder: jsoup's HTML parser does the parsing.
 */
public class SessionBuilder {

    public KeyNormalizer getDefaults() {
        return KeyNormalizer.LOWERCASE;
    }

    public Credential create(String html, String baseUri, LimitedList errors, KeyNormalizer settings) {
        Parser parser = Parser.htmlParser().setTrackErrors(errors.maxSize)
                .settings(new ParseSettings(settings.preserveValues, settings.preserveKeys));
        Document document = parser.parseInput(html, baseUri);
        errors.addAll(parser.getErrors());
        return new Credential(document);
    }
}
