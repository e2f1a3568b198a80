/*
 * Button listener that only dismisses the document viewer's current dialog, fetched through
 * BaseActivity.getDialog, and does nothing else.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;

public class DismissListener implements CustomDialog.ButtonListener {

    public final WpsDocActivity activity;

    public DismissListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
    }
}
