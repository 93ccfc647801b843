/*
 * Runs account flows against the server object from SdkTestBase. The flows are init, first
 * register and login, deflated replies, a taken name, refused form input, a wrong saved password,
 * and logout both from the API and from the user centre menu. Tests check the codes the listeners
 * collect, the ordered list of services the server received, and which dialog is showing.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.StringPair;
import com.cyvatix.sdk.inner.platform.PlatformManager;
import com.cyvatix.sdk.inner.ui.FloatMenuDialog;
import com.cyvatix.sdk.inner.ui.LoginDialog;
import com.cyvatix.sdk.inner.ui.RegisterFormDialog;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends SdkTestBase {

    @Test
    public void initReachesServerAndAnswersCodes() {
        initSdk();
        await(() -> server.services.contains("sdk.game.initsdk"));
        // Once init has reached the server, a further wdInital call is expected to return the
        // cancel error code.
        assertEquals(CyvaTixCode.COM_PLATFORM_ERROR_CANCELL, sdk.wdInital());
    }

    @Test
    public void initWithoutAppKeyIsParamError() {
        // A null app key is enough for wdInital to return the parameter error, asserted at once
        // without waiting on the server.
        CyvaTixSDK.setAppKey(null);
        CyvaTixSDK.setContext(game);
        assertEquals(CyvaTixCode.COM_PLATFORM_ERROR_PARAM, sdk.wdInital());
    }

    @Test
    public void firstLoginRegistersLogsInAndRemembersTheAccount() {
        // One submit on a fresh install both registers and logs in, so the server log runs init,
        // reg, login in that order.
        submit(openRegisterForm(), "player1", "secret1");
        await(() -> !loginCodes.isEmpty());
        closeFinishedSdkActivity();

        assertEquals(Arrays.asList(0), registerCodes);
        assertEquals(Arrays.asList(0), loginCodes);
        assertEquals(Arrays.asList("sdk.game.initsdk", "sdk.user.reg", "sdk.user.login"), server.services);
        assertEquals("player1", sdk.wdGetAccount(game));
        assertTrue(((String) sdk.wdGetSessionId(game)).startsWith("sid"));
        // The expected uid is the non-negative hash code of "player1" in decimal, so it changes if
        // the account name does.
        assertEquals(String.valueOf(Math.abs("player1".hashCode())), sdk.wdGetUid());
        // 保存的密码是加密的，读回时解密
        List<StringPair> saved = SdkUtils.loadLoginInfoList(game);
        assertEquals("player1", saved.get(0).getKey());
        assertEquals("secret1", saved.get(0).getValue());
        // The raw preference string must not contain the plain password, even though loading the
        // list gives it back.
        assertFalse(game.getSharedPreferences("data_sdk_preferences.xml", 0)
                .getString("qiqu_login_info_list", "").contains("secret1"));
    }

    @Test
    public void loginReadsDeflatedReplies() {
        server.deflate = true;
        loginAs("player1", "secret1");
        assertEquals("player1", sdk.wdGetAccount(game));
    }

    @Test
    public void takenNameGivesRegisterListenerTheFailureOnce() {
        loginAs("player1", "secret1");
        // With the current user cleared, the next wdLogin is expected to open the SDK activity
        // with the register form showing.
        SDKGlobals.currentUser = null;
        sdk.wdLogin(game, loginListener());
        openedSdkActivity();
        submit(shownDialog(RegisterFormDialog.class), "player1", "other12");
        await(() -> registerCodes.size() == 2);
        closeFinishedSdkActivity();
        shadowOf(Looper.getMainLooper()).idle();
        // The second register of "player1" fails with the unknown error and is reported once,
        // checked after idling lets any late callback run; the login listener gets nothing.
        assertEquals(Arrays.asList(0, CyvaTixCode.COM_PLATFORM_ERROR_UNKNOWN), registerCodes);
        assertTrue(loginCodes.isEmpty());
    }

    @Test
    public void badRegisterInputIsRefusedWithAToast() {
        RegisterFormDialog form = openRegisterForm();
        submit(form, "abc", "secret1");
        // Each bad submit is refused before the next check, so the three toasts follow the order
        // account, password, agreement.
        assertEquals(game.getString(SDKResources.string.qiqu_91acount_check), ShadowToast.getTextOfLatestToast());
        submit(form, "player1", "12345");
        assertEquals(game.getString(SDKResources.string.qiqu_password_null), ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(SDKResources.id.qiqu_reg_agreement_cb)).setChecked(false);
        submit(form, "player1", "secret1");
        assertEquals(game.getString(SDKResources.string.qiqu_register_agreement_title),
                ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // None of the refused submits sent a request, and the form stays open for another try.
        assertEquals(Arrays.asList("sdk.game.initsdk"), server.services);
        assertTrue(form.isShowing());
    }

    @Test
    public void savedAccountLoginWithWrongPasswordShowsServerMessageThenCancel() {
        loginAs("player1", "secret1");
        sdk.wdLogin(game, loginListener());
        openedSdkActivity();
        LoginDialog form = shownDialog(LoginDialog.class);
        assertEquals("player1", ((EditText) form.findViewById(SDKResources.id.qiqu_login_accout_et))
                .getText().toString());
        // The form is prefilled from the saved account. A wrong password yields the unknown error
        // and a toast with the server's message text.
        submit(form, "player1", "wrong12");
        await(() -> !loginCodes.isEmpty());

        assertEquals(Arrays.asList(CyvaTixCode.COM_PLATFORM_ERROR_UNKNOWN), loginCodes);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        shownDialog(LoginDialog.class).cancel();
        await(() -> loginCodes.size() == 2);
        // Cancelling the login form after the failure reports cancel as a second, separate login
        // code.
        assertEquals(CyvaTixCode.COM_PLATFORM_ERROR_CANCELL, (int) loginCodes.get(1));
    }

    @Test
    public void logoutTellsTheListenerAndEndsTheSession() {
        loginAs("player1", "secret1");
        List<Integer> codes = logoutCodes();
        sdk.wdLogout(game);
        await(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(0), codes);
        assertEquals("", sdk.wdGetAccount(game));
    }

    @Test
    public void userCentreLogoutOnceConfirmedShowsLoginForm() {
        loginAs("player1", "secret1");
        List<Integer> codes = logoutCodes();
        PlatformManager.getInstance().showCenter();
        openedSdkActivity();
        shownDialog(FloatMenuDialog.class).findViewById(SDKResources.id.qiqu_floatmenu_logout).performClick();
        // The logout item first asks for confirmation; only the positive button logs out, after
        // which the login form is shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(0), codes);
        assertEquals("", sdk.wdGetAccount(game));
        shownDialog(LoginDialog.class);
    }

    private List<Integer> logoutCodes() {
        // A copy-on-write list lets the listener append from whatever thread it runs on while
        // await reads it on the test thread.
        final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
        sdk.wdSetLogoutListener(new CyvaTixListener.OnCallbackListener() {
            @Override
            public void onCallback(int code) {
                codes.add(code);
            }
        });
        return codes;
    }
}
