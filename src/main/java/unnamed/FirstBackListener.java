/*
 * Click listener that closes the first story screen it was built with by finishing that activity.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.gushi.activity.GuShiFirstActivity;

public class FirstBackListener implements View.OnClickListener {

    public final GuShiFirstActivity activity;

    public FirstBackListener(GuShiFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
