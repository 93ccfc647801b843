/*
 * Holds the app id, key, channel and Android Context that the SDK front end fills in and passes to
 * platform initialisation. Each field starts as null and changes only through its setter; getters
 * return whatever was last set.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;

public class AppInfo {

    private String appId;

    private String appKey;

    private String channel;

    private Context ctx;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public Context getCtx() {
        return ctx;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
