/*
 * Public entry point that gathers app settings into one static AppInfo through static setters,
 * then hands that object to PlatformManager when wdInital runs and returns that call's int result.
 */
package com.cyvatix.sdk;

import android.content.Context;

import com.cyvatix.sdk.inner.base.AppInfo;
import com.cyvatix.sdk.inner.platform.PlatformBridge;
import com.cyvatix.sdk.inner.platform.PlatformManager;

public class CyvaTixSDK extends PlatformBridge {

    private static CyvaTixSDK instance = null;
    /**
     * Static, so values set before getInstance is first called are kept and shared by every
     * caller.
     */
    private  static  AppInfo appInfo=new AppInfo();

    private CyvaTixSDK(){

    }

    public static CyvaTixSDK getInstance()
    {
        // Builds the single instance on the first call; later calls return the same object.
        if (instance == null) {
            instance=new CyvaTixSDK();
        }
        return instance;
    }

    public static void setAppId(String appId){
        appInfo.setAppId(appId);
    };

    public static void setAppKey(String appKey){
        appInfo.setAppKey(appKey);
    };

    public static void setChannel(String channel){
        appInfo.setChannel(channel);
    };

    public static void setContext(Context ctx){
        appInfo.setCtx(ctx);
    }

    /**
     * sdk初始化
     */
    public int wdInital(){
        return PlatformManager.getInstance().init(appInfo);
    };
}
