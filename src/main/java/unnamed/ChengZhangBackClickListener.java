/*
 * Finishes the study-category list screen it holds when clicked; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.xuexi.ChengZhangListActivity;

public class ChengZhangBackClickListener implements View.OnClickListener {

    public final ChengZhangListActivity activity;

    public ChengZhangBackClickListener(ChengZhangListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
