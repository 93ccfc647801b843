/*
 * 替身（stand-in）：U8渠道读取库在这里拿不到，这是它的一个小的可用替代，只有SDK调用的read。
 * 渠道号写在应用自己的APK里，是一个名为 META-INF/<prefix><渠道号> 的条目。
 */
package com.priv.u8.sdk;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    /** 返回APK里写入的渠道号；没有该条目或读不到APK时返回null */
    public static String read(Context context, String prefix) {
        String start = "META-INF/" + prefix;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(start) && name.length() > start.length()) {
                    return name.substring(start.length());
                }
            }
        } catch (Exception e) {
            // 读不到APK，视为没有渠道号
        }
        return null;
    }
}
