/*
 * Checks how the SDK finds its channel, where an apk entry wins over app meta-data. It also checks
 * that the forgot-password link and the forget-password page carry the expected phone and web
 * URLs.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.sdk.inner.ui.FragmentForgetPassword;
import com.cyvatix.sdk.inner.ui.LoginDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppJobsTest extends SdkTestBase {

    @Test
    public void channelComesFromTheApkElseFromMetaData() throws Exception {
        // 游戏没有配置渠道：没有值，不崩溃
        assertNull(sdk.wdGetChannel(game));
        Bundle metaData = new Bundle();
        metaData.putString("QIQU_CHANNEL_ID", "meta_channel");
        // Robolectric's package info is edited in place, so the next channel lookup sees this
        // meta-data value.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("meta_channel", sdk.wdGetChannel(game));

        File apk = File.createTempFile("game", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            // An entry named u8channel_ followed by a name yields that name as the channel, and
            // here it wins over the meta-data value set above.
            zip.putNextEntry(new ZipEntry("META-INF/u8channel_huawei"));
        }
        // Points the app at the temporary zip, so the channel lookup reads this file as the apk.
        game.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("huawei", sdk.wdGetChannel(game));
    }

    @Test
    public void forgotPasswordLinkOpensTheHelpPage() {
        SDKResources.init(game);
        UiController.getInstance().openSubUi(game, 1);
        ActivityBase activity = openedSdkActivity();
        shownDialog(LoginDialog.class).findViewById(SDKResources.id.qiqu_login_forget_password).performClick();
        // The click starts a view intent from the SDK activity, read here from Robolectric's
        // record of started activities.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://m.gamehelp.example/help.php?act=getpwd", help.getDataString());
    }

    /**
     * Returns the URL of the first link span in a TextView; a view with no link throws an index
     * error.
     */
    private static String link(Activity activity, int id) {
        Spanned text = (Spanned) ((TextView) activity.findViewById(id)).getText();
        return text.getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }

    @Test
    public void forgetPasswordPageShowsPhoneAndWebLinks() {
        SDKResources.init(game);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be read on the next line
        // without running the looper.
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentForgetPassword()).commitNow();
        assertEquals("tel:" + game.getString(SDKResources.string.qiqu_find_password_tel),
                link(activity, SDKResources.id.qiqu_forget_method1));
        assertEquals("http://" + game.getString(SDKResources.string.qiqu_find_password_web),
                link(activity, SDKResources.id.qiqu_forget_method2));
    }
}
