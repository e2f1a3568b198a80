/*
 * Shows a download percentage in the activity's progress display.
 */
package unnamed;

/** Shows the update download's progress in percent. */
public class DownloadProgressRunnable implements Runnable {
    public final DownloadProgressTask task;
    public final int progress;

    public DownloadProgressRunnable(DownloadProgressTask task, int progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Below 100 the progress is always shown. At 100 it is shown only while the dialog still
        // exists, so a late update does not reopen a dialog the completion step has closed and
        // cleared.
        if (progress < 100 || task.activity.downloadProgressDialog != null) {
            task.activity.showDownloadProgress(true, progress);
        }
    }
}
