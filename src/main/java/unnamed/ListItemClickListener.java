/*
 * Row callback of the olympiad level list: selecting a row opens its exam through
 * AoShuListActivity with that position, and a reset does nothing.
 */
package unnamed;

import com.star.net.sx.pagelist.activity.AoShuListActivity;

public class ListItemClickListener implements GuShiListListener {
    public final AoShuListActivity activity;

    public ListItemClickListener(AoShuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        AoShuListActivity.openExamFrom(activity, position);
    }

    @Override
    public void onTitleReset(int position) {
    }
}
