/*
 * Back button of the story detail screen; the click goes to GuShiDetailActivity.finishFromCallback
 * rather than calling finish directly.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.gushi.activity.GuShiDetailActivity;

public class DetailBackListener implements View.OnClickListener {

    public final GuShiDetailActivity activity;

    public DetailBackListener(GuShiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuShiDetailActivity.finishFromCallback(activity);
    }
}
