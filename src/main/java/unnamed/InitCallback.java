/*
 * MainUtil.startInit runs this on the main thread after its background step. It posts an
 * UpgradeEvent on the default EventBus when ScorePrefs reports that an upgrade is due.
 */
package unnamed;

import com.star.net.sx.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/** Start-up is done: a due update is offered. */
public class InitCallback implements Runnable {
    public final MainActivity activity;

    public InitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ScorePrefs.isUpgradeDue()) {
            EventBus.getDefault().post(new UpgradeEvent());
        }
    }
}
