/*
 * Runs HttpUtility.request against a JDK HttpServer that sends plain JSON under a gzip
 * Content-Encoding header. It expects the decode failure to come back as code 444, with the
 * exception's message as the body.
 */
package com.cyvatix.sdk.inner.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilityTest {

    @Test
    public void replyMarkedGzipThatIsNotGzipReportsTheZipError() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] bytes = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            // The declared length is that of the uncompressed bytes, so the client reads all of
            // them before gzip decoding rejects them.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        try {
            HttpResult result = new HttpUtility().request("http://127.0.0.1:" + http.getAddress().getPort() + "/",
                    "utf8", "a=1", HttpUtility.HttpMethod.POST);
            assertEquals(444, result.code);
            // This text is the message of the ZipException the JDK's GZIPInputStream throws.
            assertEquals("Not in GZIP format", result.body);
        } finally {
            http.stop(0);
        }
    }
}
