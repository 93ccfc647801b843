package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.StringPair;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.stubs.PlatformServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 每个测试：新的替身服务器、新的游戏Activity、SDK的全局状态复位 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected PlatformServer server;
    protected Activity game;
    protected final CyvaTixSDK sdk = CyvaTixSDK.getInstance();

    @Before
    public void startServerAndGame() throws Exception {
        server = new PlatformServer(0);
        System.setProperty("cyvatix.server", server.url());
        SDKGlobals.status = -1;
        SDKGlobals.sdkContext = null;
        SDKGlobals.gameContext = null;
        SDKGlobals.productId = null;
        SDKGlobals.currentUser = null;
        SDKGlobals.userList = new ArrayList<StringPair>();
        SDKGlobals.extras = new HashMap<String, Object>();
        SDKGlobals.messageById.clear();
        SDKGlobals.floatMenuShown = false;
        SDKGlobals.isDebug = false;
        SDKGlobals.resetFlags();
        CallBackListener.mOnLoginProcessListener = null;
        CallBackListener.mRegisterListener = null;
        CallBackListener.mLogoutListener = null;
        CallBackListener.mOnPayProcessListener = null;
        CallBackListener.mGetOrderIDListener = null;
        UiController.setHandler(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** 游戏初始化SDK，等到初始化完成 */
    protected void initSdk() {
        CyvaTixSDK.setAppId("1001");
        CyvaTixSDK.setAppKey("app-key");
        CyvaTixSDK.setChannel("test");
        CyvaTixSDK.setContext(game);
        assertEquals(0, sdk.wdInital());
        await(() -> SDKGlobals.isDebug);
    }

    /** SDK从游戏里启动的界面：按它发出的Intent创建ActivityBase */
    protected ActivityBase openedSdkActivity() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ActivityBase.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityBase.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Dialog> T shownDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(type, dialog.getClass());
        return (T) dialog;
    }

    /** 运行主线程的消息，直到条件成立（后台线程与服务器通信） */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}
