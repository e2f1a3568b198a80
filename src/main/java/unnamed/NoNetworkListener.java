package unnamed;

import com.star.net.sx.base.BaseActivity;

/**
 * Closes the no-network tip; the user stays on the screen.
 */
public class NoNetworkListener implements CustomDialog.ButtonListener {

    public final BaseActivity activity;

    public NoNetworkListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
    }
}
