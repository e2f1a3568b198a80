/*
 * Tests the exam screen: answering, grading, review of wrong answers, the timed exam mode and
 * moving between questions. Answers go into up to three blanks or onto one of four choice buttons,
 * and next is pressed until past the last question, which brings up a result dialog whose text the
 * tests compare. Choosing review leaves only the wrong questions, each with its correct answer,
 * while exam mode clears picks and reports a score. The last test loads every exercise listed for
 * all twelve volumes and every olympiad level, so none may be missing.
 */
package com.star.net.sx;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.star.net.sx.pagelist.activity.AoShuListActivity;
import com.star.net.sx.zuoti.ExamActivity;
import com.star.net.sx.zuoti.PhotoViewActivity;

import org.junit.Test;

import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.QuestionLoader;
import unnamed.ScorePrefs;

import static org.junit.Assert.*;

public class ExamTest extends AppTestBase {
    /**
     * Text for 2 right and 1 wrong out of 3; the exam result reuses it after dropping its first
     * character.
     */
    private static final String WRONG1 = "您答对了2道题目，答错了1道题目。是否查看错题？";
    /**
     * Blank fields in the order the parts of a '#'-separated answer fill them; an answer with more
     * than three parts would run past the array.
     */
    private static final int[] BLANKS = {R.id.et_1, R.id.et_2, R.id.et_3};
    private static final int[] CHOICES = {R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD};

    /** Answers each question in turn (null: skip, "a#b": blanks, Integer: choice), presses next past the last; the dialog text. */
    private static String answer(ExamActivity exam, Object... answers) {
        for (Object a : answers) {
            if (a instanceof String) {
                // "5#6" splits into "5" and "6" for the first two blanks, while a plain "10" fills
                // only the first.
                String[] parts = ((String) a).split("#");
                for (int i = 0; i < parts.length; i++) {
                    ((EditText) exam.findViewById(BLANKS[i])).setText(parts[i]);
                }
            } else if (a != null) {
                // The Integer indexes CHOICES, so 0 picks A and 1 picks B; a value outside 0 to 3
                // throws.
                exam.findViewById(CHOICES[(Integer) a]).performClick();
            }
            // Next is pressed for every question, skipped ones too, and the press after the last
            // answer is the one that raises the result dialog.
            exam.findViewById(R.id.btn_next).performClick();
        }
        // Settling lets posted work finish before the latest dialog is read.
        settle();
        return ((CustomDialog) latestDialog()).messageView.getText().toString();
    }

    private static String text(ExamActivity exam, int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    private static ExamActivity exam(String table) {
        return start(ExamActivity.class, new Intent().putExtra("tableName", table));
    }

    @Test
    public void olympiadExerciseGradesReviewsAndScoresExam() {
        AoShuListActivity list = start(AoShuListActivity.class, new Intent().putExtra("title", "奥数"));
        click(list.getWindow().getDecorView(), "奥数基础练习");
        Intent intent = started(list);
        assertEquals("aoshu_1", intent.getStringExtra("tableName"));
        ExamActivity exam = start(ExamActivity.class, intent);

        // A click on the question picture must open the photo viewer with the first question's
        // picture id.
        exam.findViewById(R.id.img_ti).performClick();
        Intent photo = started(exam);
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("ti_pic1", photo.getStringExtra("picId"));

        // Skip, "10", choice A give two right and one wrong.
        assertEquals(WRONG1, answer(exam, null, "10", 0));
        // Cancelling the review keeps all questions, so the exam mode below starts again at
        // question 1.
        click(latestDialog().getWindow().getDecorView(), "取消");
        exam.findViewById(R.id.tv_kaoshi).performClick();
        assertEquals("1", text(exam, R.id.scur));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_time).getVisibility());
        // Same answers but choice C; the exam text puts a score of 50.0 before the same counts.
        assertEquals("您这次考试的得分：50.0分，" + WRONG1.substring(1), answer(exam, null, "10", 2));

        // Accepting review narrows the list to the one wrong question: the total reads "/1" and
        // answer B is shown.
        click(latestDialog().getWindow().getDecorView(), "好的");
        assertEquals("/1", text(exam, R.id.stotal));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_daan).getVisibility());
        assertEquals("正确答案是：B", text(exam, R.id.tv_daan));
        // Next on the last reviewed question asks whether to leave instead of grading again, and
        // agreeing finishes the activity.
        exam.findViewById(R.id.btn_next).performClick();
        assertEquals("已经到达最后一题，是否退出？", ((CustomDialog) latestDialog()).messageView.getText().toString());
        click(latestDialog().getWindow().getDecorView(), "好的");
        assertTrue(exam.isFinishing());
    }

    @Test
    public void eachQuestionKeepsItsOwnChoice() {
        // nianji6b_1: choice 0 (A), true/false 1 (对), choice 1 (B)
        ExamActivity exam = exam("nianji6b_1");
        // One radio group serves all questions, so each move must restore or clear the stored
        // pick.
        RadioGroup group = exam.findViewById(R.id.radioGroup);
        exam.findViewById(R.id.answerA).performClick();
        exam.findViewById(R.id.btn_next).performClick();
        assertEquals("skipped question shows no pick", -1, group.getCheckedRadioButtonId());
        exam.findViewById(R.id.answerB).performClick();
        exam.findViewById(R.id.btn_previous).performClick();
        assertEquals(R.id.answerA, group.getCheckedRadioButtonId());
        exam.findViewById(R.id.btn_next).performClick();
        assertEquals(R.id.answerB, group.getCheckedRadioButtonId());
        // Now on question 2 with B kept, null leaves it and 1 picks B on question 3, matching the
        // key A, 对, B.
        assertEquals("恭喜你全部回答正确！", answer(exam, null, 1));
        click(latestDialog().getWindow().getDecorView(), "取消");
        exam.findViewById(R.id.tv_kaoshi).performClick();
        assertEquals("the exam starts unanswered", -1, group.getCheckedRadioButtonId());
        // With no answers the exam counts all three wrong and scores 0.0.
        assertEquals("您这次考试的得分：0.0分，答对了0道题目，答错了3道题目。是否查看错题？", answer(exam, null, null, null));
    }

    @Test
    public void gradingRules() {
        // nianji1b_3: fill-in "5#6", choice 1, true/false 1 (对)
        assertEquals("恭喜你全部回答正确！", answer(exam("nianji1b_3"), "5#6", 1, 1));
        // Swapped blanks and the other choices make all three wrong, so blank order matters.
        assertEquals("您答对了0道题目，答错了3道题目。是否查看错题？", answer(exam("nianji1b_3"), "6#5", 0, 0));
        ExamActivity unanswered = exam("nianji1b_3");
        // Skipping only the choice question costs that one, which review then shows with answer B.
        assertEquals(WRONG1, answer(unanswered, "5#6", null, 1));
        click(latestDialog().getWindow().getDecorView(), "好的");
        assertEquals("/1", text(unanswered, R.id.stotal));
        assertEquals("正确答案是：B", text(unanswered, R.id.tv_daan));
        // Each blank is filled on a separate visit, with next and previous in between, to check
        // typed text is kept on leaving a question.
        ExamActivity back = exam("nianji1b_3");
        ((EditText) back.findViewById(R.id.et_1)).setText("5");
        back.findViewById(R.id.btn_next).performClick();
        back.findViewById(R.id.btn_previous).performClick();
        ((EditText) back.findViewById(R.id.et_2)).setText("6");
        back.findViewById(R.id.btn_next).performClick();
        back.findViewById(R.id.btn_previous).performClick();
        assertEquals("5", text(back, R.id.et_1));
        assertEquals("恭喜你全部回答正确！", answer(back, null, 1, 1));
        // The loader returns null for nianji9z_1; opening the exam on that table must still not
        // finish the activity.
        assertNull(new QuestionLoader().loadQuestions("nianji9z_1"));
        ScorePrefs.setNextPromptTime("Share");
        assertFalse(exam("nianji9z_1").isFinishing());
    }

    @Test
    public void everyListedExerciseHasQuestions() {
        QuestionLoader loader = new QuestionLoader();
        // Indexes 0 to 11 are the twelve volumes; each topic position maps to a file name that
        // must load, and that name is the failure message.
        for (int v = 0; v < 12; v++) {
            DataHelper.getInstance().setNianJiPartIndex(v);
            for (int pos = 0; pos < MainUtil.getTopicsForCurrentGrade().size(); pos++) {
                assertNotNull(MainUtil.getMathLessonFileName(pos), loader.loadQuestions(MainUtil.getMathLessonFileName(pos)));
            }
        }
        for (int pos = 0; pos < MainUtil.getOlympiadLevels().size(); pos++) {
            assertNotNull(loader.loadQuestions(MainUtil.getOlympiadFileName(pos)));
        }
    }
}
