/*
 * Forwards log lines to a callback, dropping them unless logging is enabled and a writer exists.
 */
package com.cyvatix.sdk.inner.log;

import com.cyvatix.sdk.inner.utils.Callback;

public class LogDispatcher {

    private static Callback logWriter;
    private static boolean enabled=false;

    public static void log(String tag,String message){
        if((!enabled)|| (logWriter==null)) return;
        logWriter.onResult(tag,message);
    }
}
