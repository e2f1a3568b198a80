package unnamed;

import com.star.net.sx.base.BaseActivity;

/**
 * The reward button: no ad SDK is built in, so the video counts as watched at once.
 */
public class RewardDialogListener implements CustomDialog.ButtonListener {
    public final BaseActivity activity;
    public final ConfigCallback callback;

    public RewardDialogListener(BaseActivity activity, ConfigCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        BaseActivity.getDialog(activity).dismiss();
        DataHelper.getInstance().setAlreadyVideoNum(DataHelper.getInstance().getAlreadyVideoNum() + 1);
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
