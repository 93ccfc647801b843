/*
 * Flushes, closes and clears Log's stream under the same lock its writes take, and does nothing
 * when no stream is set.
 */
package com.cyvatix.sdk.inner.log;

/**
 * 关闭日志输出流
 */
public class LogCloser {

    public static void close() {
        synchronized (Log.class) {
            if (Log.output != null) {
                Log.output.flush();
                Log.output.close();
                Log.output = null;
            }
        }
    }
}
