package unnamed;

import com.star.net.sx.base.widget.SmartScrollView;
import com.star.net.sx.gushi.activity.GuShiDetailActivity;

/** A story read to its end counts toward the study time. */
public class ScrollListener implements SmartScrollView.ISmartScrollChangedListener {
    public final GuShiDetailActivity activity;

    public ScrollListener(GuShiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolledToBottom() {
        DataHelper.getInstance().incrementStudyDuration();
    }

    @Override
    public void onScrolledToTop() {
    }
}
