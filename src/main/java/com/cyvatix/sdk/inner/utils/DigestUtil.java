/*
 * Hashes the UTF-8 bytes of text with MD5 and joins StringUtils.byteToHex of each of the 16 bytes
 * into one string.
 */
package com.cyvatix.sdk.inner.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，小写十六进制
 */
public class DigestUtil {

    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(StringUtils.byteToHex(b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this rethrow as an unchecked exception is
            // not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
