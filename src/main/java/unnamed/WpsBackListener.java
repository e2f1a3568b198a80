/*
 * Back button handler that leaves the stored WpsDocActivity through its static exitFromOutside.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.officedoc.WpsDocActivity;

public class WpsBackListener implements View.OnClickListener {

    public final WpsDocActivity activity;

    public WpsBackListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WpsDocActivity.exitFromOutside(activity);
    }
}
