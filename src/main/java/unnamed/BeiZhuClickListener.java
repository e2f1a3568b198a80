/*
 * On each click it looks up the current remark for the activity's file and builds a dialog with a
 * text field. Save hands a new remark to addBeiZhuAsync. Delete hands the found remark, or a blank
 * placeholder with the same file name, to removeBeiZhuAsync. Both actions use one callback shape
 * that turns the store's answer into a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.star.net.sx.base.bean.BeiZhuBean;
import com.star.net.sx.officedoc.WpsDocActivity;

import java.util.List;

/**
 * The document's remark: shown, saved (replacing the old one) or removed. The store works off the
 * main thread; its answer is shown on the main thread.
 */
public class BeiZhuClickListener implements View.OnClickListener {
    public final WpsDocActivity activity;
    /**
     * Holds the last dialog shown; each click replaces it.
     */
    public AlertDialog dialog;

    public BeiZhuClickListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    /** The remark kept for this document, or null. */
    public BeiZhuBean current() {
        // Linear scan that returns the first remark whose file name equals the activity's; a null
        // list means there is none.
        List<BeiZhuBean> remarks = DataHelper.getInstance().getBeiZhuList();
        for (int i = 0; remarks != null && i < remarks.size(); i++) {
            if (remarks.get(i).getFileName().equals(activity.fileName)) {
                return remarks.get(i);
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Read once when the dialog opens, so Delete acts on the remark that was current then.
        final BeiZhuBean remark = current();
        final EditText input = new EditText(activity);
        input.setHint("写下备注");
        dialog = new AlertDialog.Builder(activity)
                .setTitle("备注")
                .setMessage(remark == null ? "还没有备注" : "当前备注：" + remark.getBeizhuContent())
                .setView(input)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The typed text becomes a fresh remark stamped with the current time; an
                        // empty field still saves an empty remark.
                        BeiZhuBean bean = new BeiZhuBean(activity.fileName, BeiZhuBean.ITEM_CONTENT_TYPE, input.getText().toString(), System.currentTimeMillis());
                        DataHelper.getInstance().addBeiZhuAsync(bean, answer("备注已保存"));
                    }
                })
                .setNeutralButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With no remark found, a placeholder carrying only the file name is sent,
                        // and the store decides whether anything matches. Its error shows as the
                        // nothing-to-delete toast.
                        DataHelper.getInstance().removeBeiZhuAsync(remark == null ? new BeiZhuBean(activity.fileName, BeiZhuBean.ITEM_CONTENT_TYPE, "", 0) : remark, answer("备注已删除"));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Builds the callback for one action: success shows the given text, and any error shows one
     * fixed message, ignoring the error text.
     */
    private OpCallback answer(final String done) {
        return new OpCallback() {
            @Override
            public void onSuccess() {
                show(done);
            }

            @Override
            public void onError(String message) {
                show("没有可删除的备注");
            }
        };
    }

    private void show(final String text) {
        // The store may answer from a worker thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
