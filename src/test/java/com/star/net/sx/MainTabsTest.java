/*
 * Tests the main screen's four tabs and its back handling. The tab host, the view pager and
 * tab-change events on the default EventBus must stay in step: moving any one moves the others,
 * and only the current tab's label takes the highlight colour. A first back press only shows a
 * warning and sets a flag, which clears again between 1.9 and 2.1 seconds later.
 */
package com.star.net.sx;

import android.widget.TextView;

import com.star.net.sx.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.TabChangeEvent;

import static org.junit.Assert.*;

public class MainTabsTest extends AppTestBase {

    /**
     * All four labels are checked, so a highlight left on the previous tab also fails.
     */
    private static void assertTab(MainActivity a, int tab) {
        assertEquals(tab, a.tabHost.getCurrentTab());
        assertEquals(tab, a.mViewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            int colour = a.getResources().getColor(i == tab ? R.color.blueBackground : R.color.grayBlack);
            assertEquals("tab " + i, colour, ((TextView) a.tabViews[i].findViewById(R.id.tab_text)).getCurrentTextColor());
        }
    }

    @Test
    public void tabsPagerAndEventsMoveTogether() {
        MainActivity a = start(MainActivity.class, null);
        assertEquals(0, a.tabHost.getCurrentTab());
        assertEquals(0, a.mViewPager.getCurrentItem());
        assertEquals("首页", ((TextView) a.tabViews[0].findViewById(R.id.tab_text)).getText().toString());
        a.tabHost.setCurrentTab(1);
        settle();
        assertTab(a, 1);
        a.mViewPager.setCurrentItem(2);
        settle();
        assertTab(a, 2);
        // The post reaches the activity only because it registered on the new default bus created
        // after the base set-up's reset.
        EventBus.getDefault().post(new TabChangeEvent(3));
        settle();
        assertTab(a, 3);
        assertEquals("我的", a.currentTabName);
    }

    @Test
    public void firstBackOnlyWarnsForTwoSeconds() {
        MainActivity a = start(MainActivity.class, null);
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exitPressed);
        assertFalse(a.isFinishing());
        // Idling 1.9 s keeps the flag and another 0.2 s, 2.1 s in all, clears it, placing the
        // window near two seconds.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1900));
        assertTrue(a.exitPressed);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        assertFalse(a.exitPressed);
    }
}
