package unnamed;

import com.star.net.sx.pagelist.activity.AoShuYiangYiInNianJiListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A lesson row: action 0 opens its bundled PDF, action 1 downloads its document. Each first asks
 * the ad glue, which shows no ad and answers at once: 3 (ad closed) or the event 2.
 */
public class NianJiItemClickListener implements PageSelector.OnItemClickListener {
    public final AoShuYiangYiInNianJiListActivity activity;

    public NianJiItemClickListener(AoShuYiangYiInNianJiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int fileType, int position) {
        String title = AoShuYiangYiInNianJiListActivity.getTitles(activity).get(position);
        AoShuYiangYiInNianJiListActivity.showLoadingFrom(activity);
        if (fileType == 0) {
            AoShuYiangYiInNianJiListActivity.setFileName(activity, title);
            activity.onAdResult(3);
        } else {
            AoShuYiangYiInNianJiListActivity.setQuanxuanIndex(activity, position);
            AoShuYiangYiInNianJiListActivity.setPrintFile(activity, false);
            EventBus.getDefault().post(new AdEvent(2));
        }
    }
}
