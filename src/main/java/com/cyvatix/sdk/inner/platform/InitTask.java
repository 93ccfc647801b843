/*
 * Initializes the SDK off the main thread. doInBackground copies the AppInfo values into
 * SDKGlobals, sets up resources, screen size and the saved user list, then asks the session
 * service to initialize. onPostExecute then runs on the main thread, starts the float service and
 * marks the platform ready. PlatformManager.init starts one such task per accepted call.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.AsyncTask;

import com.cyvatix.sdk.inner.base.AppInfo;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.utils.SdkUtils;

class InitTask extends AsyncTask<String,Void,String> {
    final PlatformManager platform;
    final AppInfo appInfo;
	InitTask(PlatformManager platformManager, AppInfo appInfo) {
        this.platform = platformManager;
        this.appInfo = appInfo;
    }

	protected String runInit(String... params) {
        SDKGlobals.appId = appInfo.getAppId();
        SDKGlobals.appKey = appInfo.getAppKey();
        SDKGlobals.gameContext = appInfo.getCtx();
        SDKGlobals.channelId = appInfo.getChannel();
        SDKGlobals.deviceKey = SdkUtils.getDeviceKey(appInfo.getCtx());
        SDKResources.init(SDKGlobals.gameContext);
        // hostContext must be set before updateScreenInfo, which reads the window service from it.
        SDKGlobals.hostContext = SDKGlobals.gameContext.getApplicationContext();

        PlatformManager.updateScreenInfo(SDKGlobals.hostContext);

        SDKGlobals.userList = SdkUtils.loadLoginInfoList(SDKGlobals.gameContext);
        // Picks the last saved entry as the current user: with three saved users that is index 2,
        // and with none currentUser keeps its previous value.
        if (SDKGlobals.userList != null && SDKGlobals.userList.size() > 0)
            SDKGlobals.currentUser = SDKGlobals.userList.get(SDKGlobals.userList.size() - 1);

        SDKGlobals.sessionId = null;
        PlatformManager.getSessionService().initSdk(SDKGlobals.gameContext);
        return null;
    }

	protected void onInitFinished(String s) {
		// Relies on SDKGlobals.gameContext, which runInit has already set, so this must come after
		// the background step.
		platform.startFloatService();
        platform.setReady();
		super.onPostExecute(s);
    }

	@Override
	protected String doInBackground(String... params) {
		return runInit(params);
	}

	@Override
    protected void onPostExecute(String s) {
		onInitFinished(s);
	}
}
