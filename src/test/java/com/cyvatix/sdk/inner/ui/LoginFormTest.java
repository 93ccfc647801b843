/*
 * Exercises the SDK's login dialog inside ActivityBase. It first opens the dialog directly through
 * UiController. Then, with two accounts saved beforehand, it checks that the form is prefilled
 * with the latest one, the history list shows newest first, picking a row fills both fields, and a
 * confirmed delete removes the account from storage.
 */
package com.cyvatix.sdk.inner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.cyvatix.sdk.SdkTestBase;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.StringPair;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginFormTest extends SdkTestBase {

    @Test
    public void openSubUiShowsLoginFormInActivityBase() {
        // initSdk is not called in this test, so resources are set up from the game directly
        // before the UI is opened.
        SDKResources.init(game);
        UiController.getInstance().openSubUi(game, 1);
        ActivityBase activity = openedSdkActivity();

        assertEquals(activity, SDKGlobals.sdkContext);
        LoginDialog login = shownDialog(LoginDialog.class);
        assertNotNull(login.accountField);
        assertNotNull(login.passwordField);
        assertNotNull(login.findViewById(SDKResources.id.qiqu_login_login_btn));
        assertNotNull(login.findViewById(SDKResources.id.qiqu_login_new_user));
    }

    private LoginDialog.HistoryAdapter.ViewHolder row(LoginDialog form, int position) {
        // Builds a fresh row for the position, with no view to reuse and no parent. It takes the
        // holder from the view's tag so clicks go through the holder's views.
        return (LoginDialog.HistoryAdapter.ViewHolder) form.historyAdapter.getView(position, null, null).getTag();
    }

    @Test
    public void rememberedAccountsAreListedNewestFirstPickedAndDeleted() {
        ArrayList<StringPair> saved = new ArrayList<StringPair>();
        SdkUtils.saveLoginInfo(game, saved, "alice", "alicepw1");
        SdkUtils.saveLoginInfo(game, saved, "bob", "bobpw12");
        initSdk();
        sdk.wdLogin(game, loginListener());
        openedSdkActivity();
        LoginDialog form = shownDialog(LoginDialog.class);
        // bob was saved last, so that account prefills both fields.
        assertEquals("bob", form.accountField.getText().toString());
        assertEquals("bobpw12", form.passwordField.getText().toString());

        form.findViewById(SDKResources.id.qiqu_login_clickmore).performClick();
        // Row 0 is the last saved account, the reverse of the stored order, so row 1 is alice.
        assertEquals("bob", row(form, 0).accountText.getText().toString());
        row(form, 1).accountText.performClick();
        assertEquals(form.accountField, form.findViewById(SDKResources.id.qiqu_login_accout_et));
        assertEquals("alice", form.accountField.getText().toString());
        assertEquals("alicepw1", form.passwordField.getText().toString());

        form.findViewById(SDKResources.id.qiqu_login_clickmore).performClick();
        row(form, 0).deleteButton.performClick();
        // Deleting asks for confirmation; the positive button confirms. Idling the main looper
        // then runs whatever the click posted before storage is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<StringPair> left = SdkUtils.loadLoginInfoList(game);
        assertEquals(1, left.size());
        assertEquals("alice", left.get(0).getKey());
        assertEquals("alicepw1", left.get(0).getValue());
    }
}
