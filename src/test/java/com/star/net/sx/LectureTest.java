/*
 * Tests the lecture screens against a local document server. The first test starts the server over
 * the stubs/docs directory, stores its address under the app's document-server key, follows a
 * lecture title to its lesson list, opens the first lesson's bundled PDF and downloads the same
 * lesson, which must then start the document screen. The second test checks lesson title lists by
 * index and how ad result codes decide whether the PDF screen opens. The server, when started, is
 * stopped after each test.
 */
package com.star.net.sx;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.star.net.sx.officedoc.PdfActivity;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.pagelist.activity.AoShuJiangYiTitlesActivity;
import com.star.net.sx.pagelist.activity.AoShuYiangYiInNianJiListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import docserver.DocServer;
import unnamed.DataHelper;
import unnamed.MainUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LectureTest extends AppTestBase {
    /**
     * Only the first test sets it, which is why the stop step checks for null.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private static List<String> array(int id) {
        return Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(id));
    }

    @Test
    public void lessonOpensBundledPdfOrDownloadedDocument() throws Exception {
        // Port 0 lets the system choose a free port, read back from the server address on the next
        // line.
        server = DocServer.start(0, Paths.get("stubs/docs").toAbsolutePath().normalize());
        DataHelper.getInstance().prefs.put(MainUtil.DOC_SERVER_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AoShuJiangYiTitlesActivity titles = start(AoShuJiangYiTitlesActivity.class, new Intent().putExtra("title", "奥数讲义"));
        List<String> lectures = array(R.array.lecture_titles);
        // At least two titles are needed, as the second is clicked below.
        assertTrue(lectures.size() >= 2);
        for (String t : lectures) assertNotNull(t, find(titles.getWindow().getDecorView(), t));
        click(titles.getWindow().getDecorView(), lectures.get(1));
        Intent toList = started(titles);
        assertEquals(AoShuYiangYiInNianJiListActivity.class.getName(), toList.getComponent().getClassName());
        // The second title, position 1, passes index 2, and its lessons come from lessons_2.
        assertEquals(2, toList.getIntExtra("nianjiIndex", 0));

        AoShuYiangYiInNianJiListActivity list = start(AoShuYiangYiInNianJiListActivity.class, toList);
        View root = list.getWindow().getDecorView();
        List<String> lessons = array(R.array.lessons_2);
        for (String t : lessons) assertNotNull(t, find(root, t));
        // The first visible lecture button in traversal order opens the bundled PDF of the first
        // lesson, one page here.
        click(root, "讲义");
        PdfActivity pdf = start(PdfActivity.class, started(list));
        assertEquals(lessons.get(0), ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((PDFView) pdf.findViewById(R.id.mSuperFileView)).getPageCount());

        click(root, "下载");
        // An extra settle gives the download and its callback time beyond the click's own settle.
        settle();
        Intent toDoc = started(list);
        assertEquals(WpsDocActivity.class.getName(), toDoc.getComponent().getClassName());
        assertEquals(lessons.get(0), toDoc.getStringExtra("fileName"));
    }

    @Test
    public void lessonListsAndAdResults() {
        // A known index gives the matching resource array; an unknown one gives an empty list, not
        // null.
        assertEquals(array(R.array.lessons_1), MainUtil.getLessonTitles(1));
        assertTrue(MainUtil.getLessonTitles(99).isEmpty());
        AoShuYiangYiInNianJiListActivity list = start(AoShuYiangYiInNianJiListActivity.class, new Intent());
        // Codes 2 and 0 open nothing; 3 and -3 open the PDF for fileName, while 3 with a null
        // fileName opens nothing.
        for (int code : new int[]{2, 0}) {
            list.fileName = "找规律";
            list.onAdResult(code);
            assertNull(started(list));
        }
        list.fileName = null;
        list.onAdResult(3);
        assertNull(started(list));
        for (int code : new int[]{3, -3}) {
            list.fileName = "找规律";
            list.onAdResult(code);
            Intent pdf = started(list);
            assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
            assertEquals("找规律", pdf.getStringExtra("fileName"));
        }
    }
}
