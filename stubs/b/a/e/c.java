package b.a.e;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import b.a.c.h;

/** Stand-in for jsoup's element list, handing on to org.jsoup. */
public class c extends ArrayList<h> {
    private final Elements elements;

    public c(Elements elements) {
        this.elements = elements;
        for (Element element : elements) add(new h(element));
    }

    /** The first match's attribute, "" if none. */
    public String a(String attributeKey) {
        return elements.attr(attributeKey);
    }

    /** Selects inside the matches. */
    public c b(String cssQuery) {
        return new c(elements.select(cssQuery));
    }

    /** The combined text. */
    public String b() {
        return elements.text();
    }

    /** The combined inner HTML. */
    public String c() {
        return elements.html();
    }
}
