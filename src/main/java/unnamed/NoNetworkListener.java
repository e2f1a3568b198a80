package unnamed;

import android.content.Intent;
import android.provider.Settings;
import com.star.net.sx.base.BaseActivity;

/**
 * Closes the no-network tip and opens the network settings.
 */
public class NoNetworkListener implements CustomDialog.ButtonListener {

    public final BaseActivity activity;

    public NoNetworkListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
