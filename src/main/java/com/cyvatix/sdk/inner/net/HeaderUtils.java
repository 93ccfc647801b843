package com.cyvatix.sdk.inner.net;

import java.net.HttpURLConnection;
import java.net.URLConnection;

/** Helper functions of HTTP headers. */
public final class HeaderUtils {


    /**
     * Parse the HTTP headers of a URLConnection into a Header.
     *
     * @param conn the connection object
     * @return the Header, possibly empty
     */
    public static Header parseHeaders(URLConnection conn) {
        if (conn == null)
            throw new IllegalArgumentException("Null URLConnection");
        Header result = new Header();
        result.setTopLine(conn.getHeaderField(0));
        // Index 0 holds the status line, which has no key, so entries start at 1; the first null
        // key ends the list.
        for (int i = 1; true; i++) {
            if (conn.getHeaderFieldKey(i) == null) {
                break;
            }
            result.add(conn.getHeaderFieldKey(i), conn.getHeaderField(i));
        }
        return result;
    }

    public static void applyHeaders(HttpURLConnection conn, Header headers) {
        if (conn == null) {
            throw new IllegalArgumentException("Null URLConnection");
        }
        if (headers == null || headers.isEmpty()) {
            return;
        }
        // setRequestProperty replaces any earlier value for the same name, so when a name repeats,
        // the last entry is the one sent.
        for (HeaderEntry entry : (Iterable<HeaderEntry>) headers) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }

    }
}
