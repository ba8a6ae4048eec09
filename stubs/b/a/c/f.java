package b.a.c;

import org.jsoup.nodes.Document;

/** Stand-in for jsoup's document, handing on to org.jsoup. */
public class f extends h {
    public f(Document document) {
        super(document);
    }
}
