package unnamed;

import com.star.net.sx.pagelist.activity.AoShuYiangYiInNianJiListActivity;

/**
 * Runs after the PDF opened: the pending file name is used up.
 */
public class DelayedOpenTask implements Runnable {
    public final AoShuYiangYiInNianJiListActivity activity;

    public DelayedOpenTask(AoShuYiangYiInNianJiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AoShuYiangYiInNianJiListActivity.setFileName(activity, null);
    }
}
