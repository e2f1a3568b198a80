package unnamed;

import com.star.net.sx.main.activity.MainActivity;

/** A new day began while the app was open: the screen is refreshed. */
public class DateChangeRunnable implements Runnable {
    public final MainActivity activity;

    public DateChangeRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUi();
    }
}
