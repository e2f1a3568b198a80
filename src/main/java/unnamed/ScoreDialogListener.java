package unnamed;

import com.star.net.sx.base.BaseActivity;

public class ScoreDialogListener implements CustomDialog.ButtonListener {

    public final BaseActivity activity;

    public ScoreDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        // The VIP time has begun: the screen drops its banner.
        activity.refreshUi();
    }
}
