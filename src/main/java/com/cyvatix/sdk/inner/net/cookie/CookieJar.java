/*
 * Holds cookie names and values in insertion order, in a package-visible map that CookieManager
 * fills and reads.
 */
package com.cyvatix.sdk.inner.net.cookie;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一次响应带回的cookie，name=value */
public class CookieJar {

    final Map<String, String> cookies = new LinkedHashMap<String, String>();

    public int size() {
        return cookies.size();
    }
}
