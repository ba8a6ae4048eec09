package b.a;

import java.io.IOException;

import org.jsoup.Connection;

import b.a.c.f;

/** Stand-in for jsoup's connection, handing on to org.jsoup. */
public class a {
    private final Connection connection;

    a(Connection connection) {
        this.connection = connection;
    }

    /** Fetches and parses the page. */
    public f a() throws IOException {
        return new f(connection.get());
    }
}
