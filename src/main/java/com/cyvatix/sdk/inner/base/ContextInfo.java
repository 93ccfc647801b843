/*
 * Gives a short name for an app context: its package name, or "unknown" when the context is null.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;

/**
 * 应用的简短描述，可用作文件名
 */
public class ContextInfo {

    public static String describe(Context context) {
        if (context == null) {
            return "unknown";
        }
        return context.getPackageName();
    }
}
