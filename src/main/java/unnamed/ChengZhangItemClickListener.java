/*
 * Opens the tapped title: the item at that position in the activity's list is passed with its
 * index and false to launchDetail. Resets are ignored.
 */
package unnamed;

import com.star.net.sx.xuexi.ChengZhangListActivity;

public class ChengZhangItemClickListener implements GuShiListListener {
    public final ChengZhangListActivity activity;

    public ChengZhangItemClickListener(ChengZhangListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        ChengZhangListActivity.launchDetail(activity, ChengZhangListActivity.getItems(activity).get(position), position, false);
    }

    @Override
    public void onTitleReset(int position) {
    }
}
