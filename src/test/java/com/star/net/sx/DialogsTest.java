/*
 * Exercises the dialogs the base activity offers, with a note activity as host. Each dialog is
 * taken as the latest one shown, its message is checked, and one button in its button row is
 * clicked, after which it must be dismissed. Confirm dialogs report through a listener, and the
 * reward dialog must show more than its fixed heading and report true when its button is pressed.
 * A second test drives onResume with the rating-prompt fields set, showing that a recent prompt
 * time suppresses the prompt and a zero time triggers it.
 */
package com.star.net.sx;

import android.content.Intent;

import com.star.net.sx.riji.activity.NoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.DialogUtil;

import static org.junit.Assert.*;

public class DialogsTest extends AppTestBase {

    private static CustomDialog shown(String text) {
        CustomDialog dialog = (CustomDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.messageView.getText().toString().contains(text));
        return dialog;
    }

    /**
     * Only the button row is searched, so a label that also occurs in the message cannot be
     * matched by mistake.
     */
    private static void press(CustomDialog dialog, String button) {
        click(dialog.buttonRow, button);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void baseDialogsButtonsAct() {
        NoteActivity activity = start(NoteActivity.class, new Intent().putExtra("fileName", "n"));
        activity.showNoNetworkDialog();
        press(shown("嗨，现在没有连接上网络哦！"), "确定");

        activity.showDownloadLimitDialog();
        press(shown("今日文件下载数量已达上限"), "确定");

        final List<String> answers = new ArrayList<>();
        DialogUtil.NavListener nav = new DialogUtil.NavListener() {
            public void onConfirm() { answers.add("confirm"); }
            public void onCancel() { answers.add("cancel"); }
        };
        activity.showConfirmDialog(activity, "q", nav);
        press(shown("q"), "好的");
        activity.showConfirmDialog(activity, "q", nav);
        press(shown("q"), "取消");
        // The order shows the first dialog's confirm and the second's cancel each reached the
        // matching callback once.
        assertEquals(List.of("confirm", "cancel"), answers);

        activity.showVideoRewardDialog(ok -> answers.add("reward " + ok));
        CustomDialog reward = shown("每日励志\n\n");
        // The heading with two line breaks is only a prefix; inequality proves that text was
        // appended after it.
        assertNotEquals("每日励志\n\n", reward.messageView.getText().toString());
        press(reward, "点击观看视频");
        // Index 2 follows the two entries the confirm dialogs added.
        assertEquals("reward true", answers.get(2));
    }

    @Test
    public void ratingPromptOnResumeOnlyWhenDue() {
        ActivityController<NoteActivity> controller = Robolectric.buildActivity(NoteActivity.class,
                new Intent().putExtra("fileName", "n")).setup();
        NoteActivity activity = controller.get();
        activity.shouldPromptScore = true;
        // A prompt time of now counts as not yet due, so the resume must neither set the
        // market-scored flag nor show a dialog.
        activity.lastPromptTime = System.currentTimeMillis();
        controller.pause().resume();
        assertFalse(DataHelper.getInstance().isMarketScored());
        assertNull(latestDialog());

        // Time zero lies long past, so the next resume is due: both score flags get set and the
        // reward dialog appears.
        activity.lastPromptTime = 0;
        controller.pause().resume();
        assertTrue(DataHelper.getInstance().isMarketScored() && DataHelper.getInstance().isTodayDidAskScored());
        press(shown("恭喜您获得48小时VIP特权！"), "确定");
    }
}
