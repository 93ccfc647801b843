/*
 * Covers the floating logo and its menu: the logo service after login, taps and drags, and the
 * menu's five category pages with their close and back handling. It also covers game downloads
 * asked for by page script or by the WebView download listener. Each test logs in first, then
 * walks the dialogs the SDK shows, reading shadow state for loaded URLs, started intents and back
 * navigation.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.FloatLogoManager;
import com.cyvatix.sdk.inner.platform.PlatformManager;
import com.cyvatix.sdk.inner.service.FloatService;
import com.cyvatix.sdk.inner.ui.FloatLogo;
import com.cyvatix.sdk.inner.ui.FloatMenuDialog;
import com.cyvatix.sdk.inner.ui.FloatWebDialog;
import com.cyvatix.sdk.inner.utils.Constants;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class FloatJobsTest extends SdkTestBase {

    /**
     * Builds a touch event at the current uptime with no meta state, ready to pass straight to the
     * logo.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void floatLogoShowsAfterLoginOpensTheMenuMovesAndHidesAfterLogout() {
        ActivityManager.RunningTaskInfo gameTask = new ActivityManager.RunningTaskInfo();
        gameTask.topActivity = new ComponentName(game, game.getClass());
        // Makes the activity manager report a single task whose top activity is the game, before
        // login starts the service.
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(gameTask));
        loginAs("player1", "secret1");
        // Login only asks for the service to start; Robolectric records the intent, and the test
        // builds and starts the service from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<FloatService> service = Robolectric.buildService(FloatService.class, started)
                .create().startCommand(0, 1);
        try {
            await(FloatLogoManager::isFloatLogoShowing);
            FloatLogo logo = ReflectionHelpers.getStaticField(FloatLogoManager.class, "floatLogo");

            logo.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
            // A down and an up at the same point count as a tap, which opens the menu.
            logo.onTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
            openedSdkActivity();
            FloatMenuDialog menu = shownDialog(FloatMenuDialog.class);
            assertEquals("昵称：player1", ((TextView) menu.findViewById(SDKResources.id.qiqu_floatmenu_nickname)).getText());
            assertEquals("账号：player1", ((TextView) menu.findViewById(SDKResources.id.qiqu_floatmenu_username)).getText());
            menu.cancel();
            closeFinishedSdkActivity();

            logo.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
            logo.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 300));
            // The drag moves x from 10 to 200, and the window is expected to sit at x 190, which
            // equals that 200 - 10 move.
            assertEquals(190, ((WindowManager.LayoutParams) logo.getLayoutParams()).x);

            sdk.wdLogout(game);
            await(() -> !FloatLogoManager.isFloatLogoShowing());
        } finally {
            // The service is destroyed even when an assertion fails, so it does not stay running
            // after the test.
            service.destroy();
        }
    }

    @Test
    public void menuPagesOpenTheirCategoryAndReturnToTheMenu() {
        loginAs("player1", "secret1");
        PlatformManager.getInstance().showCenter();
        openedSdkActivity();
        // Buttons and categories are parallel arrays: index i pairs a menu button with the
        // category its page must open.
        int[] buttons = {SDKResources.id.qiqu_float_user_btn, SDKResources.id.qiqu_float_news_btn,
                SDKResources.id.qiqu_float_gift_btn, SDKResources.id.qiqu_float_game_btn,
                SDKResources.id.qiqu_float_service_btn};
        String[] categories = {"user", "news", "gifts", "games", "services"};
        for (int i = 0; i < buttons.length; i++) {
            shownDialog(FloatMenuDialog.class).findViewById(buttons[i]).performClick();
            FloatWebDialog page = shownDialog(FloatWebDialog.class);
            assertEquals(Constants.categoryNames.get(categories[i]),
                    ((TextView) page.findViewById(SDKResources.id.qiqu_float_dialog_title)).getText());
            WebView web = (WebView) page.findViewById(SDKResources.id.qiqu_float_dialog_webview);
            // The loaded URL is server.url() plus "/" and the category, so Constants.serverUrl()
            // must point at this test's server.
            assertEquals(server.url() + "/" + categories[i], shadowOf(web).getLastLoadedUrl());
            // Closing a page returns to the menu, which the next loop turn looks up again.
            page.findViewById(SDKResources.id.qiqu_float_dialog_close).performClick();
        }

        shownDialog(FloatMenuDialog.class).findViewById(SDKResources.id.qiqu_float_news_btn).performClick();
        WebView web = (WebView) shownDialog(FloatWebDialog.class).findViewById(SDKResources.id.qiqu_float_dialog_webview);
        shadowOf(web).setCanGoBack(true);
        // With history present, the back button and the back key each call goBack, giving the two
        // invocations checked below.
        shownDialog(FloatWebDialog.class).findViewById(SDKResources.id.qiqu_float_dialog_goback).performClick();
        pressBack(web);
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        // With no history left, back leaves the page and the menu shows again.
        pressBack(web);
        shownDialog(FloatMenuDialog.class);
    }

    @Test
    public void confirmedGameDownloadIsInstalledWhenCompleteDeclinedDoesNothing() {
        loginAs("player1", "secret1");
        PlatformManager.getInstance().showCenter();
        openedSdkActivity();
        shownDialog(FloatMenuDialog.class).findViewById(SDKResources.id.qiqu_float_game_btn).performClick();
        WebView web = (WebView) shownDialog(FloatWebDialog.class).findViewById(SDKResources.id.qiqu_float_dialog_webview);
        // Gets the same object that page script calls as qiqu, so download can be driven directly.
        FloatWebDialog.FloatWebDialogHost host = (FloatWebDialog.FloatWebDialogHost) shadowOf(web).getJavascriptInterface("qiqu");

        host.download(server.url() + "/game.apk", "game.apk");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Declining records no download id.
        assertTrue(SDKGlobals.downloadFileById.isEmpty());

        host.download(server.url() + "/game.apk", "game.apk");
        await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming adds an entry that maps the download id to the file name.
        await(() -> !SDKGlobals.downloadFileById.isEmpty());
        long id = SDKGlobals.downloadFileById.keySet().iterator().next();
        assertEquals("game.apk", SDKGlobals.downloadFileById.get(id));

        android.app.Application app = RuntimeEnvironment.getApplication();
        // A completion broadcast for that id removes it from the map and starts an install intent
        // for the downloaded apk.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> SDKGlobals.downloadFileById.isEmpty());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/download/game.apk"));

        // 网页里的下载链接交给设备上的浏览器
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With activity checks on, startActivity fails unless some activity matches, which is why
        // the browser-like activity and its http view filter are registered first.
        shadowOf(app).checkActivities(true);
        // A download started from the page becomes a view intent for the same URL, handled by
        // whatever activity matches http.
        shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/game.apk", "", "", "", 0);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "/game.apk", view.getDataString());
    }
}
