/*
 * Tests grade selection on the unit list and the two actions on each unit row. The unit screen
 * starts on the first volume; tapping the grade label starts the grade grid for a result with
 * request code 2201. A pick in the grid's twelve entries stores the volume index and finishes with
 * that code, and delivering the result reloads the rows to match the string array for the new
 * volume. The second test checks how a volume index maps to a name and a code, including what
 * out-of-range indexes give.
 */
package com.star.net.sx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.nianji.NianjiGridActivity;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.pagelist.activity.ZsdDanyuanActivity;
import com.star.net.sx.zuoti.ExamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import unnamed.DataHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GradeUnitsTest extends AppTestBase {

    /**
     * The array is looked up by name at run time; an unknown name gives id 0, and getStringArray
     * then throws a NotFoundException.
     */
    private static List<String> array(String name) {
        android.content.res.Resources res = org.robolectric.RuntimeEnvironment.getApplication().getResources();
        return Arrays.asList(res.getStringArray(res.getIdentifier(name, "array", "com.star.net.sx")));
    }

    private static void assertRows(Activity a, String array) {
        for (String title : array(array)) {
            assertNotNull(title, find(a.getWindow().getDecorView(), title));
        }
    }

    /**
     * Position 1 is the second unit row; a position not laid out has no view holder, and the call
     * then throws a NullPointerException.
     */
    private static View action(ZsdDanyuanActivity a, int pos, int id) {
        return a.recyclerView.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void pickedGradeReloadsUnitsWhoseActionsOpenDocAndExercise() {
        ActivityController<ZsdDanyuanActivity> ctl = Robolectric.buildActivity(ZsdDanyuanActivity.class,
                new Intent().putExtra("title", "单元")).setup();
        ZsdDanyuanActivity units = ctl.get();
        settle();
        assertEquals("一年级上册", units.tvGradeInfo.getText().toString());
        assertRows(units, "units_nianji1a");

        units.tvGradeInfo.performClick();
        // The same 2201 must come back as the grid's result code below.
        assertEquals(2201, shadowOf(units).getNextStartedActivityForResult().requestCode);
        Intent pick = started(units);
        assertEquals(NianjiGridActivity.class.getName(), pick.getComponent().getClassName());
        NianjiGridActivity grid = start(NianjiGridActivity.class, pick);
        assertEquals(12, ((RecyclerView) grid.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(grid.getWindow().getDecorView(), "三年级下册");
        // Third grade, second volume is index 5: two volumes per grade, so (3 - 1) * 2 + 1.
        assertEquals(5, DataHelper.getInstance().getNianJiPartIndex());
        assertTrue(grid.isFinishing());
        assertEquals(2201, shadowOf(grid).getResultCode());

        // Stopping before the result and restarting after follows a real return from the grid, so
        // the reload is checked on that path.
        ctl.pause().stop();
        shadowOf(units).receiveResult(pick, 2201, null);
        ctl.restart().resume();
        settle();
        assertEquals("三年级下册", units.tvGradeInfo.getText().toString());
        assertRows(units, "units_nianji3b");

        // Row 1's second action starts the exercise named by the volume code and the one-based
        // row, here nianji3b_2.
        action(units, 1, R.id.tv_action2).performClick();
        Intent exam = started(units);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("nianji3b_2", exam.getStringExtra("tableName"));
        // The first action starts nothing until its confirm dialog is accepted; then the document
        // screen gets the unit title as file name.
        action(units, 1, R.id.tv_action1).performClick();
        assertNull(started(units));
        click(latestDialog().getWindow().getDecorView(), "好的");
        Intent doc = started(units);
        assertEquals(WpsDocActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("两位数乘两位数", doc.getStringExtra("fileName"));
    }

    @Test
    public void volumeIndexGivesNameAndCode() {
        DataHelper data = DataHelper.getInstance();
        List<String> names = array("textbook_volumes");
        for (int i = 0; i < 12; i++) {
            data.setNianJiPartIndex(i);
            assertEquals(names.get(i), data.getNianJiName());
            // Index i gives grade i / 2 + 1 and "a" for even, "b" for odd: index 0 gives nianji1a,
            // index 5 gives nianji3b.
            assertEquals("nianji" + (i / 2 + 1) + (i % 2 == 0 ? "a" : "b"), data.getNianJiCode());
        }
        // Both out-of-range indexes give an empty name but fall back to the code nianji5a.
        for (int i : new int[]{-1, 12}) {
            data.setNianJiPartIndex(i);
            assertEquals("", data.getNianJiName());
            assertEquals("nianji5a", data.getNianJiCode());
        }
    }
}
