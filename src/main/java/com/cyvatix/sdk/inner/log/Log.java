/*
 * Filters messages by a minimum priority, then writes each one to the Android log. If an output
 * stream is set, it also echoes the tag and message there, with any stack trace printed after
 * them. Writes hold the class lock, which LogCloser also takes before closing the stream.
 */
package com.cyvatix.sdk.inner.log;

import java.io.PrintStream;

/**
 * SDK日志：写到android.util.Log，设置了输出流后同时写到该流
 */
public class Log {

    /**
     * Zero is below every android.util.Log priority, so by default no message is filtered out.
     */
    private static int level = 0;
    static PrintStream output = null;

    public static void setLevel(int minLevel) {
        level = minLevel;
    }

    public static void setLogOutput(PrintStream out) {
        output = out;
    }

    public static void i(String tag, String msg) {
        write(android.util.Log.INFO, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        write(android.util.Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(android.util.Log.ERROR, tag, msg, tr);
    }

    private static synchronized void write(int priority, String tag, String msg, Throwable tr) {
        if (priority < level) {
            return;
        }
        android.util.Log.println(priority, tag,
                tr == null ? msg : msg + '\n' + android.util.Log.getStackTraceString(tr));
        if (output != null) {
            output.println(tag + ": " + msg);
            if (tr != null) {
                tr.printStackTrace(output);
            }
            output.flush();
        }
    }
}
