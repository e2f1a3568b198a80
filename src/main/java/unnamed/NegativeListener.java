/*
 * Negative button of the document screen's dialog: it dismisses the dialog the activity holds,
 * then closes the screen through WpsDocActivity.finishFromOutside.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;

public class NegativeListener implements CustomDialog.ButtonListener {

    public final WpsDocActivity activity;

    public NegativeListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        WpsDocActivity.finishFromOutside(activity);
    }
}
