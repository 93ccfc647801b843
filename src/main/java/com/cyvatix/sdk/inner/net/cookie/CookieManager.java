/*
 * Reads the Set-Cookie headers of one connection into a fresh CookieJar. It also writes a jar back
 * as a single Cookie request header, so cookies carry from one request to the next.
 */
package com.cyvatix.sdk.inner.net.cookie;

import com.cyvatix.sdk.inner.net.HeaderEntry;
import com.cyvatix.sdk.inner.net.HeaderUtils;

import java.net.URLConnection;
import java.util.Map;

/** 从响应的Set-Cookie取出cookie，并在下一次请求的Cookie头里带回去 */
public class CookieManager {

    public CookieJar extractCookies(URLConnection conn) {
        CookieJar jar = new CookieJar();
        for (HeaderEntry entry : HeaderUtils.parseHeaders(conn)) {
            // The header name matches in any case, and entries with no value are skipped.
            if (!"Set-Cookie".equalsIgnoreCase(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            // 只取name=value，忽略path、expires等属性
            String pair = entry.getValue().split(";", 2)[0];
            int eq = pair.indexOf('=');
            // eq > 0 drops parts with no '=' or an empty name. For "sid=abc; Path=/" the jar gets
            // sid mapped to abc, and a repeated name replaces the earlier value.
            if (eq > 0) {
                jar.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return jar;
    }

    public void applyCookies(URLConnection conn, CookieJar jar) {
        StringBuilder header = new StringBuilder();
        for (Map.Entry<String, String> cookie : jar.cookies.entrySet()) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        // Two cookies give "a=1; b=2", while an empty jar still sets the header, to an empty
        // string.
        conn.setRequestProperty("Cookie", header.toString());
    }
}
