/*
 * Back button handler that closes the stored XueXiTianDiActivity through its static closePage.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.xuexi.XueXiTianDiActivity;

public class XueXiTianDiBackClickListener implements View.OnClickListener {

    public final XueXiTianDiActivity activity;

    public XueXiTianDiBackClickListener(XueXiTianDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        XueXiTianDiActivity.closePage(activity);
    }
}
