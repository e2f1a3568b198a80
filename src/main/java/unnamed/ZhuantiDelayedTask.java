package unnamed;

import com.star.net.sx.xuexi.ZhuantiListActivity;

/**
 * Runs after the PDF opened: the pending file name is used up.
 */
public class ZhuantiDelayedTask implements Runnable {
    public final ZhuantiListActivity activity;

    public ZhuantiDelayedTask(ZhuantiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ZhuantiListActivity.setFileName(activity, null);
    }
}
