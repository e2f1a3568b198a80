/*
 * Update button: closes the stored MainActivity's current dialog first, then starts the download
 * through the static MainActivity.beginDownload.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.main.activity.MainActivity;

public class UpdateDialogListener implements CustomDialog.ButtonListener {

    public final MainActivity activity;

    public UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        MainActivity.beginDownload(activity);
    }
}
