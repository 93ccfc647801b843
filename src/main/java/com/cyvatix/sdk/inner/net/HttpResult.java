/*
 * Mutable response holder that request fills with the status code and the body text.
 */
package com.cyvatix.sdk.inner.net;

public class HttpResult {
    public String body;
    public int code;
}
