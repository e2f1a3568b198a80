/*
 * Each builder makes a fresh CustomDialog in the MyDialog style, sets its text and cancel
 * behaviour, stores it as activity.dialog, adds its buttons and shows it. The titled variants join
 * title and body with a blank line. The confirm variants hand off to the activity's own
 * showConfirmDialog.
 */
package unnamed;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

/**
 * Builds the app's dialogs on a BaseActivity, which keeps the one shown so that it is cleaned up
 * with the screen.
 */
public class DialogUtil {

    /** The two answers of a confirm step. */
    public interface NavListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * One flag sets both Back cancellation and outside-touch cancellation. Storing the dialog on
     * the activity replaces any earlier reference, so only the newest dialog is kept there.
     */
    private static CustomDialog show(BaseActivity activity, String message, boolean cancelable) {
        CustomDialog dialog = new CustomDialog(activity, R.style.MyDialog);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        activity.dialog = dialog;
        return dialog;
    }

    public static void showTipDialog(BaseActivity activity, String message, CustomDialog.ButtonListener listener) {
        // Not cancelable, so Back and outside touches do nothing; only its one button, labelled
        // with R.string.ensure, responds.
        CustomDialog dialog = show(activity, message, false);
        dialog.setButton(activity.getString(R.string.ensure), listener);
        dialog.show();
    }

    public static void showConfirmDialog(BaseActivity activity, String message, NavListener listener) {
        activity.showConfirmDialog(activity, message, listener);
    }

    public static void showConfirm(BaseActivity activity, String message, ConfirmListener listener) {
        // Same path as showConfirmDialog, typed to ConfirmListener, which adds nothing to
        // NavListener.
        activity.showConfirmDialog(activity, message, listener);
    }

    public static void showMessageDialog(BaseActivity activity, String title, String message, String buttonText,
                                         CustomDialog.ButtonListener positive, CustomDialog.ButtonListener negative) {
        // Title and message share the one message view, joined by two newlines. If buttonText is
        // also 取消, both calls reach the same button, and the negative listener replaces the
        // positive one.
        CustomDialog dialog = show(activity, title + "\n\n" + message, false);
        dialog.setButton(buttonText, positive);
        dialog.setButton("取消", negative);
        dialog.show();
    }

    public static void showMessageDialog(BaseActivity activity, String title, String message, String buttonText,
                                         CustomDialog.ButtonListener listener) {
        CustomDialog dialog = show(activity, title + "\n\n" + message, false);
        dialog.setButton(buttonText, listener);
        dialog.show();
    }

    public static void showRewardDialog(BaseActivity activity, String title, String body, String buttonText,
                                        CustomDialog.ButtonListener listener) {
        // Only the reward dialog is hard-wired cancelable, so Back or an outside touch can close
        // it without the listener running.
        CustomDialog dialog = show(activity, title + "\n\n" + body, true);
        dialog.setButton(buttonText, listener);
        dialog.show();
    }

    public static void showUpdateDialog(BaseActivity activity, String title, String message, String buttonText,
                                        boolean cancelable, CustomDialog.ButtonListener listener) {
        // The caller decides whether an update can be dismissed without pressing its button.
        CustomDialog dialog = show(activity, title + "\n\n" + message, cancelable);
        dialog.setButton(buttonText, listener);
        dialog.show();
    }
}
