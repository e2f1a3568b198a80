/*
 * Polls the DownloadManager on a timer thread for the activity's single download and posts the
 * state to the UI thread. A completion runnable is posted once the status is successful, and a
 * progress percentage on every run where a row is found. Each run opens and closes its own cursor.
 */
package unnamed;

import android.app.DownloadManager;
import android.database.Cursor;

import com.star.net.sx.main.activity.MainActivity;

import java.util.TimerTask;

public class DownloadProgressTask extends TimerTask {

    public final MainActivity activity;

    public DownloadProgressTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager manager = MainActivity.getDownloadManager(activity);
        // The filter limits the query to the one download id that the activity holds.
        Cursor cursor = manager.query(query.setFilterById(MainActivity.getDownloadId(activity)));

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Any status other than successful, such as running or paused, still reaches the
                // progress report below.
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    // On success both runnables are posted, first completion and then progress.
                    activity.runOnUiThread(new DownloadCompleteRunnable(this));

                }

                long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Float math avoids integer division. For example, 512 of 2048 bytes gives 25. While
                // the total is not known yet (-1 or 0), the progress is 0.
                final int progress = totalBytes > 0 ? (int) ((bytesSoFar * 1f / totalBytes) * 100f) : 0;

                activity.runOnUiThread(new DownloadProgressRunnable(this, progress));
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }
}
