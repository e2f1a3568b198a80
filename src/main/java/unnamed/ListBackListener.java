/*
 * Back-button listener for any activity: a tap finishes the activity it was built with.
 */
package unnamed;

import android.app.Activity;
import android.view.View;


public class ListBackListener implements View.OnClickListener {

    public final Activity activity;

    public ListBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
