/*
 * Back button of the volume grid: it closes the grid through NianjiGridActivity.finishFromOutside
 * rather than a plain finish.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.nianji.NianjiGridActivity;

public class NianjiBackListener implements View.OnClickListener {

    public final NianjiGridActivity activity;

    public NianjiBackListener(NianjiGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NianjiGridActivity.finishFromOutside(activity);
    }
}
