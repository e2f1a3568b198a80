/*
 * Click listener on the unit screen that opens the volume grid for a result under request code
 * 2201, so the answer comes back to this same unit activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.star.net.sx.nianji.NianjiGridActivity;
import com.star.net.sx.pagelist.activity.ZsdDanyuanActivity;

public class GradeClickListener implements View.OnClickListener {

    public final ZsdDanyuanActivity activity;

    public GradeClickListener(ZsdDanyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The grid always answers 2201, which reloads the list.
        activity.startActivityForResult(new Intent(activity, NianjiGridActivity.class), 2201);
    }
}
