/*
 * Wraps a jsoup Document and reports its output syntax and its plain text.
 */
package unnamed;

import org.jsoup.nodes.Document;

/**
 * A parsed HTML document (jsoup's Document); text() and getValue() give its plain text.
 */
public class Credential {

    public enum Syntax { html, xml }

    private final Document document;

    public Credential(String baseUri) {
        this(new Document(baseUri));
    }

    Credential(Document document) {
        this.document = document;
    }

    public Syntax syntax() {
        // Maps jsoup's syntax onto the local enum by constant name, so the local enum must keep
        // the names html and xml.
        return Syntax.valueOf(document.outputSettings().syntax().name());
    }

    public String text() {
        return document.text();
    }

    public String getValue() {
        return text();
    }
}
