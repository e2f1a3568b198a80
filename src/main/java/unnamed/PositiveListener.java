/*
 * Button callback that closes the dialog BaseActivity.getDialog returns for the stored
 * WpsDocActivity, and does nothing more.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;

public class PositiveListener implements CustomDialog.ButtonListener {

    public final WpsDocActivity activity;

    public PositiveListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
    }
}
