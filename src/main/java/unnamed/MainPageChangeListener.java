/*
 * Keeps the tab host in step with the pager: selecting a page makes the tab at the same index
 * current. TabHost ignores a tab that is already current, so syncing back from a tab change does
 * not loop.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.star.net.sx.main.activity.MainActivity;

/** A swipe to another page selects its tab. */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.getTabHost(activity).setCurrentTab(position);
    }
}
