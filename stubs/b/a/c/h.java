package b.a.c;

import org.jsoup.nodes.Element;

import b.a.e.c;

/** Stand-in for jsoup's element, handing on to org.jsoup. */
public class h {
    private final Element element;

    public h(Element element) {
        this.element = element;
    }

    /** Selects by css query. */
    public c e(String cssQuery) {
        return new c(element.select(cssQuery));
    }

    /** The inner HTML. */
    public String B() {
        return element.html();
    }
}
