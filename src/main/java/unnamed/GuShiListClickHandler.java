/*
 * Row callback of the story list: selecting a title opens that position's detail through
 * GuShiListActivity, and a reset does nothing.
 */
package unnamed;

import com.star.net.sx.gushi.activity.GuShiListActivity;

public class GuShiListClickHandler implements GuShiListListener {
    public final GuShiListActivity activity;

    public GuShiListClickHandler(GuShiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        GuShiListActivity.openDetailFromCallback(activity, position);
    }

    @Override
    public void onTitleReset(int position) {
    }
}
