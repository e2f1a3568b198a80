/*
 * Listens for the system's download-complete broadcast and, when the finished download's id
 * matches the id MainActivity keeps for the update, asks MainActivity to check that download's
 * status.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.star.net.sx.main.activity.MainActivity;

/** The update download ended: its status decides what follows. */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public DownloadCompleteReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1 here, and one for another download carries a
        // different id, so both are ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == MainActivity.getDownloadId(activity)) {
            MainActivity.checkDownloadStatus(activity);
        }
    }
}
