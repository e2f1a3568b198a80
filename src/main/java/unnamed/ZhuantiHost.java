package unnamed;

import com.star.net.sx.xuexi.ZhuantiListActivity;

/**
 * A topic title is tapped: within today's limit it asks to download it, past it shows the limit.
 */
public class ZhuantiHost implements GuShiListListener {
    public final ZhuantiListActivity activity;

    public ZhuantiHost(ZhuantiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        if (ScorePrefs.hasEnoughPoints()) {
            ZhuantiListActivity.runBaseAction(activity);
            return;
        }
        ZhuantiListActivity.setSelectedIndex(activity, position);
        activity.showConfirmDialog(activity, "下载《" + ZhuantiListActivity.getItems(activity).get(position) + "》并打开？", new ZhuantiNavListener(this));
    }

    @Override
    public void onTitleReset(int position) {
        ZhuantiListActivity.setSelectedIndex(activity, -1);
    }
}
