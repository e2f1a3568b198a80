/*
 * Scroll callback for the article screen. Reaching the bottom adds to DataHelper's study duration,
 * and reaching the top does nothing.
 */
package unnamed;

import com.star.net.sx.base.widget.SmartScrollView;
import com.star.net.sx.xuexi.XueXiTianDiActivity;

/** An article read to its end counts toward the study time. */
public class XueXiTianDiScrollListener implements SmartScrollView.ISmartScrollChangedListener {
    public final XueXiTianDiActivity activity;

    public XueXiTianDiScrollListener(XueXiTianDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolledToBottom() {
        // Adds once per call, so the count depends on how often SmartScrollView reports reaching
        // the bottom.
        DataHelper.getInstance().incrementStudyDuration();
    }

    @Override
    public void onScrolledToTop() {
    }
}
