/*
 * Buttons of the install prompt: confirming starts the update install through MainActivity, and
 * cancelling does nothing.
 */
package unnamed;

import com.star.net.sx.main.activity.MainActivity;

public class InstallDialogListener implements DialogUtil.NavListener {

    public final MainActivity activity;

    public InstallDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MainActivity.startInstall(activity);
    }

    @Override
    public void onCancel() {
    }
}
