/*
 * Tests order-ID requests and paying against the local platform server, after logging in through
 * the base class helpers. requestOrderId appends each callback's ID to orderIds, so indexes 0, 1
 * and 2 follow call order. The pay tests check the code wdPayForCoin returns, the toast shown when
 * no one is logged in, and the code the pay listener gets when the pay page is left.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.ui.ActivityBase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayJobsTest extends SdkTestBase {

    /**
     * Thread-safe, because await reads it on the test thread while SDK callbacks add to it.
     */
    final List<String> orderIds = new CopyOnWriteArrayList<String>();

    private void requestOrderId(String extra) {
        int before = orderIds.size();
        sdk.wdGetOrderID(game, new CyvaTixListener.OnCallbackOrderIDListener() {
            @Override
            public void onGetOderID(String orderID) {
                orderIds.add(orderID);
            }
        }, "s1", "gem", extra);
        // Waits for one more entry than before the call, so each request waits for its own
        // callback even when earlier IDs are still in the list.
        await(() -> orderIds.size() > before);
    }

    @Test
    public void orderIdComesFromTheServerAndKeepsThePayUrl() {
        loginAs("player1", "secret1");
        requestOrderId("extra");
        assertTrue(orderIds.get(0).startsWith("order"));
        // The pay_url from the reply is kept as the payerURL extra, built from the server address
        // and the same order ID.
        assertEquals(server.url() + "/pay?order_id=" + orderIds.get(0), SDKGlobals.getExtra("payerURL"));
        // 登录时的会话cookie随下一个请求带回
        assertEquals("session=" + sdk.wdGetSessionId(game), server.lastCookie);
        // 游戏的附加信息很长，请求体超过64KB
        requestOrderId(new String(new char[70000]).replace('\0', 'x'));
        assertTrue(orderIds.get(1).startsWith("order"));

        server.stop();
        requestOrderId("extra");
        // With the server stopped the callback still comes, carrying an empty ID, so the wait
        // above ends.
        assertEquals("", orderIds.get(2));
    }

    @Test
    public void payBeforeLoginIsRefused() {
        initSdk();
        assertEquals(CyvaTixCode.COM_PLATFORM_ERROR_NOT_LOGIN, sdk.wdPayForCoin("o1", 100, "gem", "s1", game, null));
        assertEquals(game.getString(SDKResources.string.qiqu_no_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPageThenBackKeyReportsTheOrderSubmitted() {
        loginAs("player1", "secret1");
        requestOrderId("extra");
        final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
        assertEquals(0, sdk.wdPayForCoin(orderIds.get(0), 100, "gem", "s1", game,
                new CyvaTixListener.OnPayProcessListener() {
                    @Override
                    public void onFinishPay(int code) {
                        codes.add(code);
                    }
                }));
        ActivityBase payActivity = openedSdkActivity();
        WebView page = (WebView) payActivity.findViewById(SDKResources.id.qiqu_pay_webview);
        pressBack(page);
        await(() -> !codes.isEmpty());
        closeFinishedSdkActivity();
        assertEquals(Arrays.asList(CyvaTixCode.COM_PLATFORM_PAY_ORDER_SUBMITTED), codes);

        // 页面上的返回按钮与返回键一样
        sdk.wdPayForCoin(orderIds.get(0), 100, "gem", "s1", game, null);
        // The second call passed a null listener, yet codes reaches two, so the result goes to the
        // listener registered by the first call.
        openedSdkActivity().findViewById(SDKResources.id.qiqu_pay_goback_btn).performClick();
        await(() -> codes.size() == 2);
        closeFinishedSdkActivity();
    }
}
