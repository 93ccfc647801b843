/*
 * Shows a game calling the SDK. onCreate makes a lone login button the whole content view, sets
 * the app id, key, channel and context statics, and calls wdInital. A tap calls login, and only a
 * success code from the login callback leads to buy. buy asks for an order id and, inside that
 * callback, starts a coin payment of 100 for that order.
 */
package com.cyvatix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvatix.sdk.CyvaTixCode;
import com.cyvatix.sdk.CyvaTixListener;
import com.cyvatix.sdk.CyvaTixSDK;

/**
 * 示例：游戏怎样调用CyvaTix SDK。初始化SDK，玩家点“登录”后登录，登录成功后取订单号并支付。
 */
public class GameActivity extends Activity {

    /**
     * The instance that every SDK call in this activity goes through.
     */
    private final CyvaTixSDK sdk = CyvaTixSDK.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The button is the content view itself, which is why the launcher finds it as child 0 of
        // android.R.id.content.
        setContentView(loginButton);

        CyvaTixSDK.setAppId("1001");
        CyvaTixSDK.setAppKey("demo-app-key");
        CyvaTixSDK.setChannel("demo");
        // These statics are set before wdInital; AccountJobsTest shows that a null app key makes
        // wdInital return the parameter error code.
        CyvaTixSDK.setContext(this);
        System.out.println("game: wdInital -> " + sdk.wdInital());
    }

    void login() {
        sdk.wdLogin(this, new CyvaTixListener.OnLoginProcessListener() {
            @Override
            public void onFinishLogin(int code) {
                System.out.println("game: login -> " + code + ", account " + sdk.wdGetAccount(GameActivity.this)
                        + ", uid " + sdk.wdGetUid() + ", session " + sdk.wdGetSessionId(GameActivity.this));
                // Any other code, such as cancel or failure, ends the flow here with no purchase.
                if (code == CyvaTixCode.COM_PLATFORM_SUCCESS) {
                    buy();
                }
            }
        });
    }

    void buy() {
        // The trailing arguments pass "server1", "100 gems" and an empty string; the order id
        // arrives only through onGetOderID, so payment has to start inside that callback.
        sdk.wdGetOrderID(this, new CyvaTixListener.OnCallbackOrderIDListener() {
            @Override
            public void onGetOderID(String orderID) {
                System.out.println("game: order id -> " + orderID);
                // The returned int is an immediate status, separate from the result that
                // onFinishPay receives later.
                int code = sdk.wdPayForCoin(orderID, 100, "100 gems", "server1", GameActivity.this,
                        new CyvaTixListener.OnPayProcessListener() {
                            @Override
                            public void onFinishPay(int code) {
                                System.out.println("game: pay -> " + code);
                            }
                        });
                System.out.println("game: wdPayForCoin -> " + code);
            }
        }, "server1", "100 gems", "");
    }
}
