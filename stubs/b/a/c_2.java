package b.a;

import org.jsoup.Jsoup;

/** Stand-in for jsoup's entry point, handing on to org.jsoup. */
public class c_2 {
    /** Connects to the url. */
    public static a a(String url) {
        return new a(Jsoup.connect(url));
    }
}
