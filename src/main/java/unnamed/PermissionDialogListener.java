/*
 * Confirm hands the stored MainActivity to its static openInstallSettings to open the install
 * settings; cancel does nothing and leaves the screen as it is.
 */
package unnamed;

import com.star.net.sx.main.activity.MainActivity;

public class PermissionDialogListener implements DialogUtil.NavListener {

    public final MainActivity activity;

    public PermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MainActivity.openInstallSettings(activity);
    }

    @Override
    public void onCancel() {
    }
}
