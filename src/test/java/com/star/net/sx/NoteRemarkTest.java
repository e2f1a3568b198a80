/*
 * Drives the document screen, its note screen and its remark dialog end to end, then checks
 * DataHelper's note and remark storage directly. The first test copies a fixture PDF into the
 * cache directory and opens WpsDocActivity for it. It follows the intents that the screen's
 * buttons start and checks that a saved note is read back and that a remark can be added and
 * removed. The second test feeds DataHelper fixed entries and checks replacement by file name,
 * newest-first order and the callback answers.
 */
package com.star.net.sx;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.star.net.sx.base.bean.BeiZhuBean;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.riji.RiJiBean;
import com.star.net.sx.riji.activity.NoteActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.CachePaths;
import unnamed.DataHelper;
import unnamed.OpCallback;

import static org.junit.Assert.*;

public class NoteRemarkTest extends AppTestBase {

    @Test
    public void noteKeptAndRemarkAddedAndRemoved() throws Exception {
        File pdf = new File(CachePaths.instance.directory + "圆.pdf");
        pdf.getParentFile().mkdirs();
        // Files.copy without options throws if the target exists, so the cache directory must not
        // already hold this file when the test starts.
        Files.copy(new File("stubs/docs/圆.pdf").toPath(), pdf.toPath());
        WpsDocActivity doc = start(WpsDocActivity.class, new Intent().putExtra("fileName", "圆"));
        doc.findViewById(R.id.rl_doc_note).performClick();
        Intent note = started(doc);
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("圆", note.getStringExtra("fileName"));
        NoteActivity first = start(NoteActivity.class, note);
        first.noteEdit.setText("半径是直径的一半");
        first.findViewById(R.id.btn_save).performClick();
        // The reopened note screen must still show the saved text even though the static helper
        // instance was cleared first.
        DataHelper.instance = null;
        assertEquals("半径是直径的一半", start(NoteActivity.class, note).noteEdit.getText().toString());

        doc.findViewById(R.id.tv_beizhus).performClick();
        AlertDialog dialog = (AlertDialog) latestDialog();
        editText(dialog.getWindow().getDecorView()).setText("周长公式");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        doc.findViewById(R.id.tv_beizhus).performClick();
        dialog = (AlertDialog) latestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "当前备注：周长公式"));
        // The neutral button is the remove action; after it the remark list must be empty.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(DataHelper.getInstance().getBeiZhuList().isEmpty());

        doc.findViewById(R.id.ll_caogao).performClick();
        assertEquals("草稿-圆", started(doc).getStringExtra("fileName"));
    }

    /**
     * Depth-first, pre-order search for the first EditText under a view; a view that is neither an
     * EditText nor a ViewGroup, or a group with none inside, gives null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void notesReplaceByNameNewestFirstAndRemarksReplaceAndRemove() {
        DataHelper h = DataHelper.getInstance();
        // Entries with the same file name replace each other, and the list is ordered by the third
        // argument, highest first: a@1, b@3, a@5 leaves [a with content "3", b].
        h.addRiJi(new RiJiBean("a", "1", 1));
        h.addRiJi(new RiJiBean("b", "2", 3));
        h.addRiJi(new RiJiBean("a", "3", 5));
        List<RiJiBean> notes = h.getRiJiList();
        assertEquals(2, notes.size());
        assertEquals("3", notes.get(0).getContent());
        assertEquals("b", notes.get(1).getFileName());

        final List<String> answers = new ArrayList<>();
        OpCallback callback = new OpCallback() {
            public void onSuccess() {
                answers.add("ok");
            }

            public void onError(String message) {
                answers.add(message);
            }
        };
        // Removing before any remark is stored must answer onError with this message.
        DataHelper.removeBeiZhuNow(h, new BeiZhuBean("x", 0, "", 0), callback);
        assertEquals("listBean == null", answers.get(0));
        DataHelper.addBeiZhuNow(h, new BeiZhuBean("x", 0, "old", 1), callback);
        DataHelper.addBeiZhuNow(h, new BeiZhuBean("y", 0, "y", 2), callback);
        DataHelper.addBeiZhuNow(h, new BeiZhuBean("x", 0, "new", 3), callback);
        List<BeiZhuBean> remarks = h.getBeiZhuList();
        assertEquals(2, remarks.size());
        assertEquals("new", remarks.get(0).getBeizhuContent());
        DataHelper.removeBeiZhuNow(h, new BeiZhuBean("x", 0, "", 0), callback);
        assertEquals("y", h.getBeiZhuList().get(0).getFileName());
        assertEquals(1, h.getBeiZhuList().size());
        // Five answers: the error, three adds and the remove, the last one a success.
        assertEquals(5, answers.size());
        assertEquals("ok", answers.get(4));
    }
}
