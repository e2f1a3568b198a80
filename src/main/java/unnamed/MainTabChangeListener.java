/*
 * On a tab change, stores the tab's name in MainActivity, moves the pager to the tab's index and
 * recolours the tabs.
 */
package unnamed;

import android.widget.TabHost;

import com.star.net.sx.main.activity.MainActivity;

/** A tab is chosen: the pager follows and the tabs are recoloured. */
public class MainTabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;

    public MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        MainActivity.setCurrentTabName(activity, tabId);
        // The pager follows the tab's index, not tabId, so tabs and pages must be added in the
        // same order.
        MainActivity.getViewPager(activity).setCurrentItem(MainActivity.getTabHost(activity).getCurrentTab());
        MainActivity.updateTabColors(activity);
    }
}
