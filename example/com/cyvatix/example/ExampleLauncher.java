/*
 * Drives GameActivity under Robolectric as a scripted player. It waits for the init request to
 * reach the local server, taps the game's login button and submits the register form. It then
 * backs out of the pay page that the game opens after login, printing each step and finally the
 * services the server received.
 */
package com.cyvatix.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.cyvatix.sdk.SdkTestBase;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.ui.RegisterFormDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 运行示例（不是测试）：在Robolectric里启动替身服务器和GameActivity，并扮演玩家：
 * 点登录，填写并提交注册界面，在支付页面点返回。
 * mvn -B test -Dtest=ExampleLauncher
 */
public class ExampleLauncher extends SdkTestBase {

    @Test
    public void run() {
        System.out.println("stand-in server at " + server.url());
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Init finishes off the test thread, so the script polls until the server has logged the
        // init service before it touches the UI.
        await(() -> server.services.contains("sdk.game.initsdk"));

        System.out.println("player: taps 登录");
        ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).performClick();
        openedSdkActivity();
        System.out.println("player: registers player1 on the register form");
        submit((RegisterFormDialog) ShadowDialog.getLatestDialog(), "player1", "secret1");
        closeFinishedSdkActivity();
        // A successful login makes the game ask for an order and start the pay screen, so the
        // script waits for a started activity before it reaches for the back button.
        await(() -> shadowOf(game).peekNextStartedActivity() != null);

        System.out.println("player: backs out of the pay page");
        openedSdkActivity().findViewById(SDKResources.id.qiqu_pay_goback_btn).performClick();
        closeFinishedSdkActivity();
        // Runs whatever the back action posted to the main looper before the received services are
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("stand-in server received " + server.services);
    }
}
