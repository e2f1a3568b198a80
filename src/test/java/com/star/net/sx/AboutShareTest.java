/*
 * Robolectric test for the entries on the main screen's last tab. It opens contact, agreement,
 * privacy and share one after another through the open helper. Each started intent is then fed to
 * start, or checked directly.
 */
package com.star.net.sx;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.star.net.sx.about.ContactUsActivity;
import com.star.net.sx.about.UseAgreesActivity;
import com.star.net.sx.main.activity.MainActivity;
import com.star.net.sx.main.activity.WebviewActivity;

import org.junit.Test;

import unnamed.DataHelper;
import unnamed.TextConstants;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AboutShareTest extends AppTestBase {

    /**
     * Clicks the entry with this text on the fragment the pager shows now, and returns the intent
     * MainActivity started. The tab must already be selected and settled.
     */
    private Intent open(MainActivity main, String entry) {
        View page = main.mFragments.get(main.mViewPager.getCurrentItem()).getView();
        click(page, entry);
        return started(main);
    }

    @Test
    public void mineEntriesOpenAboutScreensAndShare() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Tab 3 is the last of the four tabs. settle lets the pager switch before any entry is
        // clicked.
        main.tabHost.setCurrentTab(3);
        settle();

        ContactUsActivity contact = start(ContactUsActivity.class, open(main, "联系我们"));
        assertNotNull(find(contact.getWindow().getDecorView(), "邮箱：support@starnet-sx.example.com"));
        // The contact screen's back button must finish it.
        contact.findViewById(R.id.btn_back).performClick();
        assertTrue(contact.isFinishing());

        UseAgreesActivity agree = start(UseAgreesActivity.class, open(main, "用户协议"));
        View root = agree.getWindow().getDecorView();
        assertNotNull(find(root, "《小学数学同步练习》用户协议"));
        assertNotNull(find(root, TextConstants.PrefKeysAndAgreement.userAgreementText));

        Intent policy = open(main, "隐私政策");
        // The privacy page is a local asset, so the WebView can load it without a network.
        assertEquals("file:///android_asset/privacy.html", policy.getStringExtra("url"));
        WebviewActivity web = start(WebviewActivity.class, policy);
        WebView view = web.findViewById(R.id.wv_webview);
        assertEquals(policy.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // The loading dialog is shown while the page loads. Calling onPageFinished on the
        // WebView's client by hand must close it.
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, policy.getStringExtra("url"));
        assertFalse(loading.isShowing());

        Intent share = open(main, "分享应用");
        // Sharing sends DataHelper's share text and share URL joined by a newline.
        String text = DataHelper.getInstance().getShareText() + "\n" + DataHelper.getInstance().getShareUrl();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        main.shareMessage("x");
        // shareMessage puts its argument and a newline before the same text, so "x" gives "x\n"
        // followed by that text.
        assertEquals("x\n" + text, started(main).getStringExtra(Intent.EXTRA_TEXT));
    }
}
