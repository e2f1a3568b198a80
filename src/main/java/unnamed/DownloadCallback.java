package unnamed;

import android.view.View;
import android.widget.Toast;

import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.pagelist.activity.AoShuYiangYiInNianJiListActivity;

import java.io.File;

/**
 * Told on the main thread how a document fetch ended: the viewer shows the cached file, a list
 * opens it in the viewer; a failure is told to the user.
 */
public class DownloadCallback {
    public final BaseActivity activity;
    public final String title;

    public DownloadCallback(AoShuYiangYiInNianJiListActivity activity) {
        this(activity, null);
    }

    public DownloadCallback(BaseActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /** The title of a fetched document: its file name without ".pdf". */
    public static String titleOf(File file) {
        return file.getName().substring(0, file.getName().length() - ".pdf".length());
    }

    public void onSuccess(File file) {
        activity.dismissLoading();
        if (activity instanceof WpsDocActivity) {
            WpsDocActivity.loadPdfFromOutside((WpsDocActivity) activity, title);
        } else if (activity instanceof AoShuYiangYiInNianJiListActivity) {
            AoShuYiangYiInNianJiListActivity list = (AoShuYiangYiInNianJiListActivity) activity;
            AoShuYiangYiInNianJiListActivity.openWpsDocFrom(list, titleOf(file), AoShuYiangYiInNianJiListActivity.getQuanxuanIndex(list), list.isPrintFile);
        }
    }

    /** status is the server's HTTP status, or 0 when it could not be reached. */
    public void onFailure(int status) {
        activity.dismissLoading();
        if (activity instanceof WpsDocActivity) {
            ((WpsDocActivity) activity).emptyLayout.setVisibility(View.VISIBLE);
        }
        if (status == 0) {
            activity.showNoNetworkDialog();
        } else {
            Toast.makeText(activity, "文档下载失败（" + status + "）", Toast.LENGTH_SHORT).show();
        }
    }
}
