/*
 * Click listener that closes the lecture lesson list screen it was built with by finishing that
 * activity.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.pagelist.activity.AoShuYiangYiInNianJiListActivity;

public class NianJiBackListener implements View.OnClickListener {

    public final AoShuYiangYiInNianJiListActivity activity;

    public NianJiBackListener(AoShuYiangYiInNianJiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
