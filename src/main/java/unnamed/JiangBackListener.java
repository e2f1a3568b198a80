/*
 * Click listener that closes the lecture titles screen it was built with by finishing that
 * activity.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.pagelist.activity.AoShuJiangYiTitlesActivity;

public class JiangBackListener implements View.OnClickListener {

    public final AoShuJiangYiTitlesActivity activity;

    public JiangBackListener(AoShuJiangYiTitlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
