package unnamed;

import com.star.net.sx.main.activity.MainActivity;

/** The update is downloaded: polling stops, the progress closes and the install starts. */
public class DownloadCompleteRunnable implements Runnable {
    public final DownloadProgressTask task;

    public DownloadCompleteRunnable(DownloadProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.cancel();
        if (task.activity.downloadProgressDialog != null) {
            task.activity.downloadProgressDialog.dismiss();
            task.activity.downloadProgressDialog = null;
        }
        MainActivity.startInstall(task.activity);
    }
}
