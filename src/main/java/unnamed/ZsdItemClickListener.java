/*
 * Forwards each PageSelector item tap, with its fileType and position unchanged, to
 * ZsdDanyuanActivity.openItemFrom for the stored activity.
 */
package unnamed;

import com.star.net.sx.pagelist.activity.ZsdDanyuanActivity;

public class ZsdItemClickListener implements PageSelector.OnItemClickListener {
    public final ZsdDanyuanActivity activity;

    public ZsdItemClickListener(ZsdDanyuanActivity activity) {
        this.activity = activity;
    }

    /** fileType 0 opens the unit's document, 1 its exercise. */
    @Override
    public void onItemClick(int fileType, int position) {
        ZsdDanyuanActivity.openItemFrom(activity, fileType, position);
    }
}
