/*
 * Sends one GET or POST over HttpURLConnection and returns the status code and response text in an
 * HttpResult, catching every Exception instead of passing it on. request sets fixed headers,
 * replays the shared static cookie jar and writes the body as raw UTF-8 through the inner
 * StreamWriter. On status 200 it picks readCompressedBody, readInflatedBody or readBody by
 * Content-Encoding and keeps any cookies the response set. Other statuses take their text from an
 * Exception response header, and thrown exceptions become code 408 or 444 with a message.
 */
package com.cyvatix.sdk.inner.net;

import com.cyvatix.sdk.inner.log.LogDispatcher;
import com.cyvatix.sdk.inner.net.cookie.CookieJar;
import com.cyvatix.sdk.inner.net.cookie.CookieManager;
import com.cyvatix.sdk.inner.utils.JsonUtils;
import com.cyvatix.sdk.inner.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;

public class HttpUtility {

    /**
     * Static, so it is shared by every instance: it is replaced after any 200 response that set at
     * least one cookie, and it is sent with each later request while it is non-null.
     */
    protected static CookieJar cookies = null;

    public enum HttpMethod {GET, POST}

    /**
     * Starts empty and is replaced only through setExceptionMap.
     */
    private TreeMap<Integer, Class<? extends Exception>> exceptionMap;

    public HttpUtility() {
        exceptionMap = new TreeMap();
        // Passing null changes nothing, so a new instance keeps the empty map until a real table
        // is given.
        setExceptionMap(null);
    }

    /**
     * Parses jsonStr into a map and returns the value stored under node; a JSONException is
     * printed to stderr and yields null.
     */
    public static Object parseJsonField(String jsonStr, String node) {
        Object result = null;
        try {
            result = JsonUtils.parseJsonToMap(jsonStr).get(node);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * request calls this only for timeouts. 408 maps to a fixed message, 555 and 444 append the
     * body, and any other code returns null.
     */
    private String getErrorMessage(HttpResult result) {
        String msg = null;
        switch (result.code) {
            case 555:
                msg = "服务器出错," + result.body;
                break;
            case 444:
                msg = "客户端调用服务的方法出错，" + result.body;
                break;
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                msg = "访问网络超时";
                break;
            default:
                break;
        }
        return msg;

    }

    /**
     * When Content-Length is positive, reads exactly that many bytes and decodes them as UTF-8;
     * otherwise it reads one line. A length mismatch is reported as a NetworkException.
     */
    public static String readBody(HttpURLConnection urlConnection) throws IOException, UnsupportedEncodingException, NetworkException {
        int length = urlConnection.getContentLength();
        LogDispatcher.log("HttpUtility", String.format("readResponse http length %s", length + ""));
        InputStream inputStream = null;
        String body = null;
        inputStream = urlConnection.getInputStream();

        byte[] b = null;
        if (length > 0) {
            int read_length = 0;
            int bytes = length;
            byte[] temp;
            temp = new byte[length];
            while (true) {
                int length_readed = inputStream.read(temp, 0, bytes);
                LogDispatcher.log("HttpUtility", String.format("InputStream read length %s", length_readed + ""));
                if (length_readed > 0) {
                    // A single read larger than the space still left means more bytes arrived than
                    // Content-Length announced, so it is rejected.
                    if (length_readed > length - read_length) {
                        throw new NetworkException("读取网络数据时出现数据逻辑错误");
                    }
                    // The first chunk was read at offset 0, so its array becomes the body buffer
                    // and a fresh scratch array takes its place. Later chunks are copied in after
                    // the bytes already held. Example: with length 10 read as 6 then 4, the 4
                    // bytes land at indexes 6 to 9.
                    if (b == null) {
                        b = temp;
                        temp = new byte[length];
                    } else {

                        for (int index = 0; index < length_readed; index++) {
                            b[read_length + index] = temp[index];
                            temp[index] = 0;
                        }
                    }
                    read_length += length_readed;
                }
                // Stops once the declared length is reached or the stream ends; a read of 0 loops
                // again.
                if (read_length >= length || length_readed == -1) {
                    break;
                }

            }
            inputStream.close();
            // If the stream ends early, read_length stays short, for example 7 of 10, and this is
            // reported instead of returning a truncated body.
            if (read_length != length) {
                throw new NetworkException("读取网络数据时出现数据不一致的缺陷");
            }
            body = new String(b, "utf-8");
        } else {
            // no usable content length: read a single line
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            // Only the first line is returned, so text after a line break is dropped.
            body = bufferedReader.readLine();
            inputStream.close();
        }
        return body;
    }

    /**
     * Gunzips a body held in memory and decodes the result as UTF-8.
     */
    private static String decompressGzip(byte[] bytes) throws IOException {
        String deflated = "";
        byte[] deflated_bytes = new byte[0];
        byte[] decompress_temp = new byte[128]; //该长度可以调整
        GZIPInputStream inGzip = null;
        int read_temp = 0;
        try {
            inGzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
            while (true) {
                read_temp = inGzip.read(decompress_temp);
                if (read_temp == -1) {
                    break;
                } else {
                    // Grows the result by copying into a new array sized old length plus this
                    // chunk. Example: chunks of 128, 128 and 40 bytes end in a 296-byte array.
                    byte[] tmp = new byte[deflated_bytes.length];
                    System.arraycopy(deflated_bytes, 0, tmp, 0, deflated_bytes.length);
                    deflated_bytes = new byte[tmp.length + read_temp];
                    System.arraycopy(tmp, 0, deflated_bytes, 0, tmp.length);
                    System.arraycopy(decompress_temp, 0, deflated_bytes, tmp.length, read_temp);
                }
            }
            deflated = new String(deflated_bytes, "utf8");
        } catch (IOException e) {
            throw e;
        } finally {
            if (inGzip != null) {
                inGzip.close();
            }
        }
        return deflated;
    }

    /**
     * Buffers the whole raw gzip stream in memory with the same grow-by-copy step, closes the
     * stream, then hands the bytes to decompressGzip.
     */
    public static String readCompressedBody(HttpURLConnection urlConnection) throws IOException {
        byte[] input_temp = new byte[128]; //该长度可调整
        byte[] all = new byte[0];
        int read_temp = 0;
        InputStream inputStream = urlConnection.getInputStream();
        while (true) {
            read_temp = inputStream.read(input_temp, 0, input_temp.length);
            if (read_temp == -1) {
                break;
            } else {
                byte[] tmp = new byte[all.length];
                System.arraycopy(all, 0, tmp, 0, all.length);
                all = new byte[tmp.length + read_temp];
                System.arraycopy(tmp, 0, all, 0, tmp.length);
                System.arraycopy(input_temp, 0, all, tmp.length, read_temp);
            }
        }

        inputStream.close();
        return decompressGzip(all);

    }

    /**
     * InflaterInputStream with its default Inflater expects zlib-wrapped deflate data. The
     * inflated bytes are collected and decoded as UTF-8.
     */
    public static String readInflatedBody(HttpURLConnection urlConnection) throws IOException {
        byte[] input_temp = new byte[128];
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        int read_temp = 0;
        InputStream inputStream = new InflaterInputStream(urlConnection.getInputStream());
        while ((read_temp = inputStream.read(input_temp)) != -1) {
            all.write(input_temp, 0, read_temp);
        }
        inputStream.close();
        return new String(all.toByteArray(), "utf8");
    }

    /**
     * Uses 10000 ms for both the connect timeout and the read timeout.
     */
    public HttpResult request(String urlStr, String encode,
                              String body, HttpMethod method) {
        return request(urlStr, encode, body, method, 10000);
    }

    /**
     * Each call builds its own connection and CookieManager, so only the static cookie jar carries
     * state between calls. encode is sent only as Accept-Charset; the body is always written as
     * UTF-8.
     */
    public HttpResult request(String urlStr, String encode,
                              String body, HttpMethod method, int timeout) {
        HttpURLConnection urlConnection = null;
        HttpResult result = new HttpResult();
        CookieManager cookieManager = new CookieManager();
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod(method.toString());
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Accept-Charset", encode);
            urlConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
            urlConnection.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.1-update1; de-de; HTC Desire 1.19.161.5 Build/ERE27) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            urlConnection.setRequestProperty("Pragma", "no-cache");
            urlConnection.setReadTimeout(timeout);
            urlConnection.setConnectTimeout(timeout); //set timeout
            urlConnection.setInstanceFollowRedirects(true);
            // Cookies saved from an earlier 200 response are attached before connecting.
            if (cookies != null) {
                cookieManager.applyCookies(urlConnection, cookies);
            }
            // Output is enabled and the body written only when StringUtils.isNotEmpty accepts it,
            // and the bytes carry no length prefix.
            if (StringUtils.isNotEmpty(body)) {
                urlConnection.setDoOutput(true);
                DataOutputStream output = new DataOutputStream(urlConnection.getOutputStream());
                new StreamWriter(output).writeUTF(body);
                output.close();
            }
            // getResponseCode sends the request and reads the status line, so every request
            // property and the body must be set before this point.
            result.code = urlConnection.getResponseCode();
            switch (result.code) {
                case HttpURLConnection.HTTP_OK:
                    String encoding = urlConnection.getContentEncoding();
                    // A response without cookies leaves the previously stored jar in place rather
                    // than clearing it.
                    CookieJar cookies = cookieManager.extractCookies(urlConnection);
                    if (cookies != null && cookies.size() > 0) {
                        HttpUtility.cookies = cookies;
                    }
                    // A Content-Encoding other than gzip or deflate matches neither branch and
                    // leaves result.body null.
                    if (encoding != null) {
                        if (encoding.equals("gzip")) {
                            //decompress from gzip
                            result.body = readCompressedBody(urlConnection);

                        } else if (encoding.equals("deflate")) {
                            //decompress from deflate
                            result.body = readInflatedBody(urlConnection);
                        }

                    } else {
                        result.body = readBody(urlConnection);
                    }
                    break;
                default:
                    // Non-200 responses carry their text in a URL-encoded Exception header, and
                    // without that header the body is the empty string. Example: a%20b decodes to
                    // a b.
                    result.body = urlConnection.getHeaderField("Exception");
                    if (result.body == null) {
                        result.body = "";
                    } else {
                        result.body = URLDecoder.decode(result.body, "utf8");
                    }
                    break;
            }
            urlConnection.disconnect();
        } catch (Exception ex) {
            // A timeout is recognised either by SocketTimeoutException or by an exception message
            // containing timed out.
            if (ex instanceof SocketTimeoutException ||
                    (ex.getMessage() != null && ex.getMessage().indexOf("timed out") >= 0)) {
                // For 408, getErrorMessage returns its fixed timeout text, which becomes the body.
                result.code = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
                result.body = getErrorMessage(result);
                if (result.body == null) {
                    result.body = ex.getMessage();
                }
            } else {
                // Every other failure, including a malformed URL or a refused connection, is
                // reported as code 444 with the exception message, which may be null.
                result.code = 444;
                result.body = ex.getMessage();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * A null table is ignored. Otherwise the current map is cleared and the given map is used by
     * reference, not copied.
     */
    public void setExceptionMap(TreeMap<Integer, Class<? extends Exception>> exps) {
        if (exps != null) {
            exceptionMap.clear();
            exceptionMap = exps;
        }
    }

    /**
     * Writes a string as modified UTF-8 bytes into an array sized in advance by utfLength.
     */
    private class StreamWriter {

        public DataOutputStream out;

        public StreamWriter(DataOutputStream out) {
            this.out = out;
        }

        /**
         * Counts bytes the same way writeUtfBytes emits them: 1 for U+0001 to U+007F, 2 for U+0000
         * and U+0080 to U+07FF, and 3 above that, with each surrogate half counted on its own.
         * Example: a, U+00E9 and U+4E2D give 1 + 2 + 3 = 6.
         */
        private long utfLength(String str) {
            int stringLength = str.length();
            int utfLength = 0;
            int c = 0;

            for (int i = 0; i < stringLength; i++) {
                c = str.charAt(i);
                if ((c >= 0x0001) && (c <= 0x007F)) {
                    utfLength++;
                } else if (c > 0x07FF) {
                    utfLength += 3;
                } else {
                    utfLength += 2;
                }
            }
            return utfLength;
        }

        public final void writeUTF(String str) throws IOException {
            long utfLength = utfLength(str);

            // 只写字节，没有DataOutputStream.writeUTF的2字节长度前缀，所以长度不受65535限制
            writeUtfBytes(str, utfLength);
        }

        /**
         * The array is sized from utfLength, so both methods must keep the same byte rules or
         * index i runs past the end. The first loop copies a leading run of ASCII, and the while
         * loop encodes the rest.
         */
        void writeUtfBytes(String str, long utfLength) throws IOException {
            int i = 0;
            int stringLength = str.length();
            byte[] utfBytes = new byte[(int) utfLength];
            int j = 0;
            int c = 0;
            for (; (j < stringLength) && ((c = str.charAt(j)) >= 0x0001) && (c <= 0x007F); j++) {
                utfBytes[i++] = (byte) c;
            }

            while (j < stringLength) {
                c = str.charAt(j++);

                if ((c >= 0x0001) && (c <= 0x007F)) {
                    utfBytes[i++] = (byte) c;
                } else if (c <= 0x07FF) {
                    utfBytes[i++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                    utfBytes[i++] = (byte) (0x80 | (c & 0x3F));
                } else {
                    // Three-byte form for everything above U+07FF, surrogates included. Example:
                    // U+4E2D becomes 0xE4 0xB8 0xAD.
                    utfBytes[i++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                    utfBytes[i++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                    utfBytes[i++] = (byte) (0x80 | (c & 0x3F));
                }
            }
            try {
                out.write(utfBytes, 0, i);
            } catch (IOException e) {
                throw e;
            }
        }


    }
}
