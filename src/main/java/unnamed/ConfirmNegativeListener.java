/*
 * Cancel button of a confirm dialog: it dismisses the activity's current dialog first, then calls
 * onCancel if a listener was given. A null listener just closes the dialog.
 */
package unnamed;

import com.star.net.sx.base.BaseActivity;

public class ConfirmNegativeListener implements CustomDialog.ButtonListener {
    public final BaseActivity activity;
    public final DialogUtil.NavListener listener;

    public ConfirmNegativeListener(BaseActivity activity, DialogUtil.NavListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
