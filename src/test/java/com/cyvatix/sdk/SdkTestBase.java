/*
 * Common setup and helpers for SDK tests run under Robolectric. Before each test it starts a fresh
 * local platform server on a free port, publishes its URL as a system property, sets the SDK's
 * static state back to empty, and builds a resumed game Activity. The helpers chain together:
 * initSdk waits for init, openRegisterForm and loginAs drive login through the SDK's own dialogs,
 * and openedSdkActivity turns the SDK's next intent into an ActivityBase. closeFinishedSdkActivity
 * needs that ActivityBase to exist first, and await polls the main looper while network work runs
 * elsewhere.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.StringPair;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.FloatLogoManager;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.sdk.inner.ui.RegisterFormDialog;
import com.cyvatix.stubs.PlatformServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** 每个测试：新的替身服务器、新的游戏Activity、SDK的全局状态复位 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected PlatformServer server;
    protected Activity game;
    protected final CyvaTixSDK sdk = CyvaTixSDK.getInstance();
    private ActivityController<ActivityBase> sdkActivity;
    /**
     * JUnit builds a new test object per test method, so these lists start empty each time. They
     * are thread-safe because listener callbacks append to them while await reads them.
     */
    protected final List<Integer> registerCodes = new CopyOnWriteArrayList<Integer>();
    protected final List<Integer> loginCodes = new CopyOnWriteArrayList<Integer>();

    @Before
    public void startServerAndGame() throws Exception {
        // Port 0 lets the system pick a free port, and url() reports the one actually bound.
        server = new PlatformServer(0);
        System.setProperty("cyvatix.server", server.url());
        // These statics outlive a single test, so each one the tests depend on is set back to its
        // starting value. Without this, a login, listener or dialog from the previous test would
        // leak into the next.
        SDKGlobals.orientation = -1;
        SDKGlobals.sdkContext = null;
        SDKGlobals.gameContext = null;
        SDKGlobals.sessionId = null;
        SDKGlobals.currentUser = null;
        SDKGlobals.userList = new ArrayList<StringPair>();
        SDKGlobals.extras = new HashMap<String, Object>();
        SDKGlobals.downloadFileById.clear();
        SDKGlobals.floatMenuShown = false;
        SDKGlobals.floatLogoEnabled = false;
        SDKGlobals.resetFlags();
        CallBackListener.mOnLoginProcessListener = null;
        CallBackListener.mRegisterListener = null;
        CallBackListener.mLogoutListener = null;
        CallBackListener.mOnPayProcessListener = null;
        CallBackListener.mGetOrderIDListener = null;
        UiController.setHandler(null);
        // These statics are private, so they are cleared through reflection.
        ReflectionHelpers.setStaticField(UiController.class, "dialog", null);
        ReflectionHelpers.setStaticField(FloatLogoManager.class, "floatLogo", null);
        ReflectionHelpers.setStaticField(FloatLogoManager.class, "windowManager", null);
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
        // wdInital returns 0 at once while init finishes later; floatLogoEnabled turning true is
        // what marks it done.
        assertEquals(0, sdk.wdInital());
        await(() -> SDKGlobals.floatLogoEnabled);
    }

    /** SDK从游戏里启动的界面：按它发出的Intent创建ActivityBase */
    protected ActivityBase openedSdkActivity() {
        // Each call consumes the next intent the game started. That intent must name ActivityBase,
        // and the activity is built from that very intent so its extras reach the SDK screen. The
        // controller is kept for closeFinishedSdkActivity.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ActivityBase.class.getName(), intent.getComponent().getClassName());
        sdkActivity = Robolectric.buildActivity(ActivityBase.class, intent).setup();
        return sdkActivity.get();
    }

    /** SDK的界面调用了finish()：像Android一样销毁它，在主线程的下一个消息之前 */
    protected void closeFinishedSdkActivity() {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs one main-looper task at a time and checks isFinishing after each, so the activity
        // is torn down right after finish() and before later queued messages run. When the queue
        // is empty it sleeps to let background threads post, and it gives up after 10 seconds.
        while (!sdkActivity.get().isFinishing()) {
            assertTrue("SDK UI did not finish in time", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                sleep();
            } else {
                looper.runOneTask();
            }
        }
        sdkActivity.pause().stop().destroy();
    }

    protected CyvaTixListener.OnLoginProcessListener loginListener() {
        return new CyvaTixListener.OnLoginProcessListener() {
            @Override
            public void onFinishLogin(int code) {
                loginCodes.add(code);
            }
        };
    }

    /** 游戏登录：没有保存的账号时显示注册界面 */
    protected RegisterFormDialog openRegisterForm() {
        initSdk();
        sdk.wdSetRegisterListener(new CyvaTixListener.OnCallbackListener() {
            @Override
            public void onCallback(int code) {
                registerCodes.add(code);
            }
        });
        // With no saved accounts, wdLogin starts ActivityBase, which shows the register form as
        // the latest dialog.
        sdk.wdLogin(game, loginListener());
        openedSdkActivity();
        return shownDialog(RegisterFormDialog.class);
    }

    /** 玩家填写注册或登录界面并提交 */
    protected void submit(Dialog form, String account, String password) {
        // The form's class picks the view IDs, so the same helper fills either the register or the
        // login dialog.
        boolean register = form instanceof RegisterFormDialog;
        ((EditText) form.findViewById(register ? SDKResources.id.qiqu_reg_account_et
                : SDKResources.id.qiqu_login_accout_et)).setText(account);
        ((EditText) form.findViewById(register ? SDKResources.id.qiqu_reg_password1_et
                : SDKResources.id.qiqu_login_password_et)).setText(password);
        form.findViewById(register ? SDKResources.id.qiqu_reg_login_btn
                : SDKResources.id.qiqu_login_login_btn).performClick();
    }

    /** 初始化并注册、登录一个新账号 */
    protected void loginAs(String account, String password) {
        submit(openRegisterForm(), account, password);
        await(() -> !loginCodes.isEmpty());
        closeFinishedSdkActivity();
        // The first login code must be 0. The list is then emptied so a test sees only codes from
        // its own later logins.
        assertEquals(0, (int) loginCodes.get(0));
        loginCodes.clear();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Dialog> T shownDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The class must match exactly, so a subclass of the requested type fails the assertion.
        assertEquals(type, dialog.getClass());
        return (T) dialog;
    }

    /**
     * 返回键交给网页的OnKeyListener：真机上WebView内核把不处理的按键交回View.dispatchKeyEvent，
     * Robolectric的WebView没有内核，所以直接取出View登记的监听器
     */
    protected static boolean pressBack(View view) {
        // getListenerInfo and mOnKeyListener are internal to View and are reached by reflection. A
        // view with no key listener gives null here, and onKey then throws. The helper returns
        // whatever the listener returns.
        Object listenerInfo = ReflectionHelpers.callInstanceMethod(view, "getListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
        return listener.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** 运行主线程的消息，直到条件成立（后台线程与服务器通信） */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Queued main-thread messages run before each check, so results posted back from
            // background threads are seen. The loop sleeps 20 ms between rounds and fails after 10
            // seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not met in time");
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked so the helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
