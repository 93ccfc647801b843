package com.cyvatix.sdk.inner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyvatix.sdk.SdkTestBase;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiController;

import org.junit.Test;

public class LoginFormTest extends SdkTestBase {

    @Test
    public void openSubUiShowsLoginFormInActivityBase() {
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
}
