/*
 * Tests topic downloads against a local DocServer serving stubs/docs. Each test starts it on a
 * free port, stores its address in DataHelper's prefs under MainUtil.DOC_SERVER_KEY, and stops it
 * afterwards. The tests tap a topic in ZhuantiListActivity and confirm in the CustomDialog. They
 * check the download counter, the started WpsDocActivity and its page count, the daily limit, and
 * the cached and offline paths.
 */
package com.star.net.sx;

import android.content.Intent;
import android.view.View;

import com.joanzapata.pdfview.PDFView;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.xuexi.ZhuantiListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import docserver.DocServer;
import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.ZhuantiDownloadCallback;

import static org.junit.Assert.*;

public class TopicDocumentTest extends AppTestBase {
    private HttpServer server;
    /**
     * Topic titles from the topics_0 string array, each of which the list screen must show.
     */
    private final String[] topics = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.topics_0);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the prefs URL is built from the port actually
        // bound and ends with a slash.
        server = DocServer.start(0, Paths.get("stubs/docs").toAbsolutePath().normalize());
        DataHelper.getInstance().prefs.put(MainUtil.DOC_SERVER_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static int count() {
        return DataHelper.getInstance().getDownloadedFileNum();
    }

    private static String message() {
        // Empty when the newest dialog is not a CustomDialog, so text checks fail as assertions
        // rather than with a ClassCastException.
        return latestDialog() instanceof CustomDialog ? ((CustomDialog) latestDialog()).messageView.getText().toString() : "";
    }

    private static WpsDocActivity viewer(Intent intent) {
        WpsDocActivity doc = start(WpsDocActivity.class, intent);
        settle();
        return doc;
    }

    private static int pages(WpsDocActivity doc) {
        // The PDFView here reports the page count PDFBox read, 0 until a load succeeds.
        return ((PDFView) doc.findViewById(R.id.mSuperFileView)).getPageCount();
    }

    @Test
    public void topicIsDownloadedCountedAndShown() {
        ZhuantiListActivity list = start(ZhuantiListActivity.class, new Intent().putExtra("type", 0).putExtra("title", "口算专项"));
        View root = list.getWindow().getDecorView();
        for (String t : topics) assertNotNull(t, find(root, t));
        click(root, topics[0]);
        assertTrue(message().contains(topics[0]));
        click(((CustomDialog) latestDialog()).buttonRow, "好的");
        settle();
        assertEquals(1, count());
        Intent toDoc = started(list);
        assertEquals(WpsDocActivity.class.getName(), toDoc.getComponent().getClassName());
        assertEquals(topics[0], toDoc.getStringExtra("fileName"));
        WpsDocActivity doc = viewer(toDoc);
        assertEquals(1, pages(doc));
        assertEquals(View.GONE, doc.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void dailyLimitIsFifteenForToday() {
        // Today's count is stored under DLFilesNum plus the yyyy-MM-dd date, so 15 written under
        // yesterday's key must not count toward today.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        DataHelper.getInstance().prefs.put("DLFilesNum" + yesterday, 15);
        // Fourteen today still allows the confirm dialog; the fifteenth makes the next tap show
        // the limit message with no confirm button.
        for (int i = 0; i < 14; i++) DataHelper.getInstance().addDownloadedFileNum();
        ZhuantiListActivity list = start(ZhuantiListActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        click(root, topics[0]);
        assertTrue(message().startsWith("下载《"));
        latestDialog().dismiss();
        DataHelper.getInstance().addDownloadedFileNum();
        click(root, topics[0]);
        assertTrue(message().startsWith("今日文件下载数量已达上限"));
        assertNull(find(((CustomDialog) latestDialog()).buttonRow, "好的"));
    }

    @Test
    public void cacheServesOfflineAndFailuresCountNothing() {
        ZhuantiListActivity list = start(ZhuantiListActivity.class, new Intent());
        // A name the server lacks gives a 404 toast.
        MainUtil.downloadDocument("没有这个文档", new ZhuantiDownloadCallback(list));
        settle();
        assertEquals("文档下载失败（404）", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages(viewer(new Intent().putExtra("fileName", topics[1]))));
        // With the server stopped, the same document must still open with one page, so it comes
        // from the copy kept by the previous load.
        server.stop(0);
        assertEquals(1, pages(viewer(new Intent().putExtra("fileName", topics[1]))));
        click(list.getWindow().getDecorView(), topics[0]);
        click(((CustomDialog) latestDialog()).buttonRow, "好的");
        settle();
        assertEquals("嗨，现在没有连接上网络哦！", message());
        // The failed download must leave the counter at 0 and start no screen.
        assertEquals(0, count());
        click(((CustomDialog) latestDialog()).buttonRow, "确定");
        assertFalse(latestDialog().isShowing());
        assertNull(started(list));
    }
}
