/*
 * Unit tests for SdkUtils helpers and DigestUtil. The saved-login list keeps at most six accounts
 * with the latest at the end, and it survives an unreadable entry. Random codes cover all ten
 * digits, server code 1 maps to 0, and passwords hash to lowercase MD5 hex.
 */
package com.cyvatix.sdk.inner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvatix.sdk.inner.base.StringPair;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    /**
     * Joins the keys with single spaces so a whole list compares as one string.
     */
    private static String keys(ArrayList<StringPair> list) {
        StringBuilder sb = new StringBuilder();
        for (StringPair pair : list) {
            sb.append(pair.getKey()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void savedAccountsKeepSixAndMoveTheLatestLoginToTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<StringPair> list = new ArrayList<StringPair>();
        for (int i = 1; i <= 7; i++) {
            SdkUtils.saveLoginInfo(context, list, "user" + i, "pw" + i);
        }
        // Seven saves against a cap of six drop user1, the oldest; the order runs oldest to
        // newest.
        assertEquals("user2 user3 user4 user5 user6 user7", keys(list));
        SdkUtils.saveLoginInfo(context, list, "user3", "new3");
        assertEquals("user2 user4 user5 user6 user7 user3", keys(list));
        // Saving user3 again moves it to the end with its new password, and the stored copy at
        // index 5 has the new password too.
        assertEquals("new3", SdkUtils.loadLoginInfoList(context).get(5).getValue());
    }

    @Test
    public void anAccountThatCannotBeReadLeavesTheOthersListed() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<StringPair> list = new ArrayList<StringPair>();
        SdkUtils.saveLoginInfo(context, list, "first", "pw1");
        SdkUtils.saveLoginInfo(context, list, "ab:cd", "pw2");
        SdkUtils.saveLoginInfo(context, list, "last", "pw3");
        // The account containing a colon is not returned on load, while the entries on either side
        // of it still are.
        assertEquals("first last", keys(SdkUtils.loadLoginInfoList(context)));
    }

    @Test
    public void randomCodesUseEveryDigit() {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            digits.append(SdkUtils.randomCode()).append(SdkUtils.randomNumber());
        }
        for (char c = '0'; c <= '9'; c++) {
            // After 200 rounds of both generators, each digit 0 to 9 must show up at least once.
            assertTrue("digit " + c, digits.indexOf(String.valueOf(c)) >= 0);
        }
    }

    @Test
    public void serverCodeOneIsSuccessAnyOtherUnknown() {
        assertEquals(0, SdkUtils.parseResultCode("1"));
        assertEquals(-2, SdkUtils.parseResultCode("4"));
        // Only "1" counts as success (0); any other text, including an empty string, gives -2.
        assertEquals(-2, SdkUtils.parseResultCode(""));
    }

    @Test
    public void passwordsAreSentAsLowerCaseMd5Hex() {
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", DigestUtil.digest("secret1"));
    }
}
