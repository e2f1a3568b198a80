/*
 * Dialog button handler that only dismisses the dialog the given activity holds, leaving the
 * activity itself open.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;

public class DownloadLimitListener implements CustomDialog.ButtonListener {

    public final BaseActivity activity;

    public DownloadLimitListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
    }
}
