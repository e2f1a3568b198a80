/*
 * Covers the consent screen and the preference store behind it. Agreeing finishes the privacy
 * screen, whose start request leads through the guide screen to the main screen. The agreement is
 * recorded, so a later launch of the privacy screen finishes at once and forwards to the guide.
 * Declining finishes with nothing started and leaves consent unrecorded. A third test round-trips
 * ints, longs, booleans, strings and a list of beans through the store, reading the list back
 * through a second store on the same name.
 */
package com.star.net.sx;

import android.view.View;

import com.star.net.sx.about.UseAgreesActivity;
import com.star.net.sx.base.bean.BeiZhuBean;
import com.star.net.sx.guide.GuideActivity;
import com.star.net.sx.main.activity.MainActivity;
import com.star.net.sx.main.activity.PrivacyProtocolActivity;
import com.star.net.sx.main.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.PrefsStore;

import static org.junit.Assert.*;

public class ConsentTest extends AppTestBase {

    /**
     * Only intents with an explicit component may reach here; an implicit one has a null component
     * and the call throws a NullPointerException.
     */
    private static String target(android.content.Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void agreeLeadsToMainAndLaterStartSkipsConsent() throws Exception {
        PrivacyProtocolActivity a = start(PrivacyProtocolActivity.class, null);
        View root = a.getWindow().getDecorView();
        assertNotNull(find(root, "欢迎使用《小学数学同步练习》"));
        click(root, "《用户协议》");
        assertEquals(UseAgreesActivity.class.getName(), target(started(a)));
        click(root, "《隐私政策》");
        android.content.Intent web = started(a);
        assertEquals(WebviewActivity.class.getName(), target(web));
        assertEquals(MainUtil.PRIVACY_URL, web.getStringExtra("url"));
        a.getAssets().open(web.getStringExtra("url").replace("file:///android_asset/", "")).close();
        click(root, "同意");
        assertTrue(a.isFinishing());
        // The guide is started with the intent the agreement produced, so the chain to the main
        // screen follows what the app sent.
        GuideActivity guide = start(GuideActivity.class, started(a));
        assertEquals(MainActivity.class.getName(), target(started(guide)));

        // Dropping the cached helper means the skip checked below cannot rest on the old
        // instance's in-memory state.
        DataHelper.instance = null;
        PrivacyProtocolActivity again = start(PrivacyProtocolActivity.class, null);
        assertTrue(again.isFinishing());
        assertEquals(GuideActivity.class.getName(), target(started(again)));
    }

    @Test
    public void disagreeLeavesWithoutConsent() {
        PrivacyProtocolActivity a = start(PrivacyProtocolActivity.class, null);
        click(a.getWindow().getDecorView(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(started(a));
        assertFalse(DataHelper.getInstance().isPrivateProtectEnsured());
    }

    @Test
    public void prefsStoreKeepsTypesAndBeanLists() {
        PrefsStore p = new PrefsStore(RuntimeEnvironment.getApplication(), "t");
        // Each row is key, value to store, default: the default must come back before the put and
        // the value after, and since assertEquals compares boxed objects a stored 5L must come
        // back as a Long, not an Integer.
        Object[][] cases = {{"i", 3, 7}, {"l", 5L, 0L}, {"b", true, false}, {"s", "x", "d"}};
        for (Object[] c : cases) {
            assertEquals(c[2], p.get(c[0] + "", c[2]));
            p.put(c[0] + "", c[1]);
            assertEquals(c[1], p.get(c[0] + "", c[2]));
        }
        assertNull(p.getObject("o"));
        p.putObject("o", new ArrayList<>(Arrays.asList(new BeiZhuBean("f", 1, "c", 9L), new BeiZhuBean())));
        // A new store on the same name "t" rules out a value kept only in the first instance.
        List<BeiZhuBean> back = (List<BeiZhuBean>) new PrefsStore(RuntimeEnvironment.getApplication(), "t").getObject("o");
        assertEquals(2, back.size());
        // The constructor arguments "f", 1, "c", 9L must come back as fileName f, beizhuContent c,
        // timeStamp 9 and itemType 1, joined in that order.
        assertEquals("f c 9 1", back.get(0).fileName + " " + back.get(0).beizhuContent + " " + back.get(0).timeStamp + " " + back.get(0).itemType);
    }
}
