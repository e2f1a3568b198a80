/*
 * Walks the story screens. The category screen shows a progress dialog while loading and then four
 * categories; a category opens the list with its type number, and a title opens the detail screen.
 * The zoom and night-mode menu actions are then checked again on a new detail screen to show they
 * persist. The second test reads ConfigInitializer's story lists by type directly.
 */
package com.star.net.sx;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.star.net.sx.gushi.activity.GuShiDetailActivity;
import com.star.net.sx.gushi.activity.GuShiFirstActivity;
import com.star.net.sx.gushi.activity.GuShiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ConfigInitializer;

import static org.junit.Assert.*;

public class StoryTest extends AppTestBase {

    @Test
    public void categoriesListDetailAndPersistentToggles() {
        GuShiFirstActivity first = Robolectric.buildActivity(GuShiFirstActivity.class, new Intent()).setup().get();
        assertTrue(latestDialog() instanceof ProgressDialog);
        settle();
        assertFalse(latestDialog().isShowing());
        assertEquals(4, first.recyclerView.getAdapter().getItemCount());
        first.findViewById(R.id.ll_detail_daoli).performClick();
        Intent intent = started(first);
        assertEquals(GuShiListActivity.class.getName(), intent.getComponent().getClassName());
        // The daoli category maps to type 1, whose first story is the one clicked next.
        assertEquals(1, intent.getIntExtra("gushitype", -1));
        GuShiListActivity list = start(GuShiListActivity.class, intent);
        click(list.getWindow().getDecorView(), "揠苗助长");
        Intent detailIntent = started(list);
        GuShiDetailActivity detail = start(GuShiDetailActivity.class, detailIntent);
        assertEquals("揠苗助长", detail.titleText.getText().toString());
        assertTrue(detail.contentText.getText().toString().startsWith("古时候有个农夫"));
        assertNotNull(find(list.getWindow().getDecorView(), "守株待兔"));

        detail.onOptionsItemSelected(detail.toolbar.getMenu().findItem(R.id.action_fangda));
        detail.onOptionsItemSelected(detail.toolbar.getMenu().findItem(R.id.action_yejian_moshi));
        assertToggled(detail);
        // A second detail screen built from the same intent must show both settings, so they
        // outlast the screen that set them.
        assertToggled(start(GuShiDetailActivity.class, detailIntent));
    }

    private static void assertToggled(GuShiDetailActivity detail) {
        // scaledDensity is pixels per sp, so 20 sp becomes 20 px at a scale of 1.0 and 40 px at
        // 2.0.
        float sp = detail.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * sp, detail.contentText.getTextSize(), 0.01);
        assertEquals(detail.getResources().getColor(R.color.grayBlack), ((ColorDrawable) detail.mainLayout.getBackground()).getColor());
    }

    @Test
    public void storyListByType() {
        ConfigInitializer.load();
        assertEquals("分苹果", ConfigInitializer.getGuShiList(0).get(0).getTitle());
        assertEquals("揠苗助长", ConfigInitializer.getGuShiList(1).get(0).getTitle());
        assertEquals("曹冲称象", ConfigInitializer.getGuShiList(2).get(0).getTitle());
        assertEquals("高斯算数", ConfigInitializer.getGuShiList(3).get(0).getTitle());
        // Types outside 0 to 3 give null rather than throwing.
        assertNull(ConfigInitializer.getGuShiList(4));
        assertNull(ConfigInitializer.getGuShiList(-1));
    }
}
