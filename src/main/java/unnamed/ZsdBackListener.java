/*
 * Back button handler that leaves the stored ZsdDanyuanActivity through its static finishPageFrom.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.pagelist.activity.ZsdDanyuanActivity;

public class ZsdBackListener implements View.OnClickListener {

    public final ZsdDanyuanActivity activity;

    public ZsdBackListener(ZsdDanyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZsdDanyuanActivity.finishPageFrom(activity);
    }
}
