/*
 * Each run reads the current adContainer and DataHelper's bannerVisible flag, so a later run acts
 * on the state at that time.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.base.BaseActivity;

/**
 * Hides the screen's ad container once ads are off.
 */
public class RefreshRunnable implements Runnable {
    public final BaseActivity activity;

    public RefreshRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both conditions must hold. A screen without a container is skipped.
        if (activity.adContainer != null && DataHelper.getInstance().bannerVisible) {
            activity.adContainer.setVisibility(View.GONE);
        }
    }
}
