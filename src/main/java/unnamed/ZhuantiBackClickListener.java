/*
 * Back button handler that finishes the stored ZhuantiListActivity.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.xuexi.ZhuantiListActivity;

public class ZhuantiBackClickListener implements View.OnClickListener {

    public final ZhuantiListActivity activity;

    public ZhuantiBackClickListener(ZhuantiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
