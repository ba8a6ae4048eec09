/*
 * Serves the scraped pages from local rows so the tests run without the network. answer collapses
 * repeated slashes in the path, then tries the search, image, category-listing and single-post
 * patterns in turn, and answers 404 when none of them yields a body. Listings and search results
 * are cut into pages of three counted from zero, so a page past the last row gives 404, which the
 * tests treat as the end of a category. Images are generated as one-colour PNGs and not read from
 * disk.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the content website that the app scrapes (http://mcpedl.com), which can't be
 * reached here: an HTTP proxy on 127.0.0.1 that builds every page from site.tsv beside this file
 * (category path, slug, title, excerpt, description, download link or empty). The JVM reaches it
 * through its http.proxyHost and http.proxyPort settings, so no URL in the app changes.
 */
public class SiteServer {
    static final String SITE = "http://mcpedl.com/";
    static final int PER_PAGE = 3;
    static final Pattern SEARCH = Pattern.compile("/page/(\\d+)/?");
    static final Pattern LISTING = Pattern.compile("/(.+)/page/(\\d+)/?");
    static final Pattern IMAGE = Pattern.compile("/wp-content/uploads/([^/]+)\\.png");
    static final Pattern POST = Pattern.compile("/([^/]+)/?");

    /** Rows of site.tsv: category path, slug, title, excerpt, description, download link. */
    private final List<String[]> posts = new ArrayList<>();

    SiteServer(String tsv) throws IOException {
        for (String line : Files.readAllLines(Paths.get(tsv), StandardCharsets.UTF_8))
            if (!line.isEmpty()) posts.add(line.split("\t", -1));
    }

    /** Starts the site on a free port and points this JVM's HTTP proxy settings at it. */
    public static void start() throws IOException {
        SiteServer site = new SiteServer("stubs/standin/site.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", site::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String query = exchange.getRequestURI().getRawQuery();
        Matcher m;
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        if ((m = SEARCH.matcher(path)).matches() && query != null && query.startsWith("s=")) {
            body = listing(search(URLDecoder.decode(query.substring(2), "UTF-8")), Integer.parseInt(m.group(1)));
        } else if ((m = IMAGE.matcher(path)).matches()) {
            body = png(m.group(1));
            type = "image/png";
        } else if ((m = LISTING.matcher(path)).matches()) {
            List<String[]> found = new ArrayList<>();
            for (String[] post : posts)
                if (post[0].equals(m.group(1))) found.add(post);
            body = listing(found, Integer.parseInt(m.group(2)));
        } else if ((m = POST.matcher(path)).matches()) {
            for (String[] post : posts)
                if (post[1].equals(m.group(1))) body = page(post);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The posts whose title, excerpt, description or category name hold every word, any case. */
    List<String[]> search(String words) {
        List<String[]> found = new ArrayList<>();
        for (String[] post : posts) {
            String text = (post[2] + " " + post[3] + " " + post[4] + " " + categoryName(post)).toLowerCase();
            boolean all = true;
            for (String word : words.trim().toLowerCase().split("\\s+"))
                all &= text.contains(word);
            if (all) found.add(post);
        }
        return found;
    }

    static String categoryName(String[] post) {
        return post[0].substring(post[0].lastIndexOf('/') + 1).replace('-', ' ');
    }

    static String image(String[] post) {
        return SITE + "wp-content/uploads/" + post[1] + ".png";
    }

    /** Page n (from 0) of the posts, null past the last page. */
    static byte[] listing(List<String[]> found, int n) {
        if (n * PER_PAGE >= found.size()) return null;
        StringBuilder html = new StringBuilder("<html><body>");
        for (String[] post : found.subList(n * PER_PAGE, Math.min(found.size(), (n + 1) * PER_PAGE))) {
            if (post[0].equals("skins"))
                html.append("<div class=\"post-list\"><div class=\"top_row\"><img src=\"").append(image(post))
                        .append("\"></div><span class=\"skin_title\">").append(post[2])
                        .append("</span><a class=\"btn btn-inverse btn-large\" href=\"").append(image(post))
                        .append("\">Download</a></div>");
            else
                html.append("<div class=\"post-inner\"><h2 class=\"post-title\"><a href=\"").append(SITE).append(post[1])
                        .append("/\">").append(post[2]).append("</a></h2><div class=\"post-thumbnail\"><img src=\"")
                        .append(image(post)).append("\"></div><div class=\"entry excerpt\"><p>").append(categoryName(post))
                        .append("</p><p>").append(post[3]).append("</p></div></div>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] page(String[] post) {
        String download = post[5].isEmpty() ? "" : "<ul><li><a href=\"" + post[5] + "\">Download</a></li></ul>";
        return ("<html><body><div class=\"post-inner\"><h1 class=\"post-title\">" + post[2]
                + "</h1><div class=\"entry-inner\"><p><img src=\"" + image(post) + "\"></p><p>" + post[4] + "</p>"
                + download + "</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG of one colour, picked by the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
