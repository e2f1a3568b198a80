/*
 * Download result for a topic list. On success it dismisses the list's loading dialog, then opens
 * the file in the document viewer for the selected row.
 */
package unnamed;

import com.star.net.sx.xuexi.ZhuantiListActivity;

import java.io.File;

/**
 * A topic document is fetched: it opens in the viewer.
 */
public class ZhuantiDownloadCallback extends DownloadCallback {
    public final ZhuantiListActivity list;

    public ZhuantiDownloadCallback(ZhuantiListActivity activity) {
        // Passes the list activity to DownloadCallback, and null for its second argument.
        super(activity, null);
        this.list = activity;
    }

    public ZhuantiDownloadCallback(ZhuantiNavListener listener) {
        // Takes the list activity from the tapped item's host.
        this(listener.host.activity);
    }

    @Override
    public void onSuccess(File file) {
        list.dismissLoading();
        // The file's title comes from DownloadCallback.titleOf. The row index is read from the
        // activity when the download finishes.
        ZhuantiListActivity.launchWps(list, titleOf(file), ZhuantiListActivity.getSelectedIndex(list), false);
    }
}
