/*
 * Shared base for screens. onCreate makes the status bar translucent with light icons and
 * registers with EventBus. onDestroy unregisters and closes any open confirm or progress dialog.
 * onResume locks ad state in DataHelper and may show a market score prompt once enough time has
 * passed since lastPromptTime; onPause unlocks it. Helpers show tip, reward, confirm and loading
 * dialogs, share text through ACTION_SEND and run a storage permission request with code 1024,
 * which opens app settings when the request is denied.
 */
package com.star.net.sx.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.star.net.sx.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdShowEvent;
import unnamed.AppUtil;
import unnamed.ConfigCallback;
import unnamed.ConfirmNegativeListener;
import unnamed.ConfirmPositiveListener;
import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.DownloadLimitListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.MainUtil;
import unnamed.NoNetworkListener;
import androidx.annotation.NonNull;
import unnamed.RefreshRunnable;
import unnamed.RewardDialogListener;
import unnamed.ScoreDialogListener;
import unnamed.ScorePrefs;
import unnamed.StatusBarUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextConstants;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "demo-BaseActivity";

    /**
     * Status codes that are not read within this class; failure and cancel use negative values.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = -2;
    public static final int STATUS_RETRY = 3;
    public static final int STATUS_CANCELLED = -3;


    public DisplayMetrics displayMetrics;

    /**
     * Set true in onPause and onStop and cleared only in onStart, so a pause followed directly by
     * a resume leaves it true.
     */
    public boolean paused;




    public FrameLayout adContainer;
    public ConfigCallback callback;
    public CustomDialog dialog;
    public ProgressDialog progressDialog;

    public boolean pendingFlag;


    /**
     * A millisecond timestamp that onResume compares with System.currentTimeMillis() when
     * shouldPromptScore is true.
     */
    public long lastPromptTime;
    public boolean shouldPromptScore;


    /**
     * These static helpers let code outside the class reach the dialog field and the private
     * resetState.
     */
    public static CustomDialog getDialog(BaseActivity activity) {
        return activity.dialog;
    }

    public static void callResetState(BaseActivity activity) {
        activity.resetState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestStoragePermission() {

        // Runtime permissions exist only from Android M on; earlier versions grant them at
        // install, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        final List<String> permissionsList = new ArrayList<>();

        // Only WRITE_EXTERNAL_STORAGE is checked, so the list holds zero or one entry.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);


        String[] permissions   = new String[permissionsList.size()];

        permissionsList.toArray(permissions);

        // Request code 1024 must match the check in onRequestPermissionsResult. With nothing to
        // ask, the empty result goes straight there and counts as all granted.
        if (permissions.length == 0) onRequestPermissionsResult(1024, permissions, new int[0]);
        else requestPermissions(permissions, 1024);

    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //透明状态栏
        StatusBarUtil.setTranslucent(this,true);

        StatusBarUtil.setStatusBarDefaults(this);

        if (!StatusBarUtil.setLightMode(this,true)) {
            //无法设置亮色模式时，将状态栏背景设为半透明黑色
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }


        // Registration lets the @Subscribe showAd handler receive events. onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        getWindowManager().getDefaultDisplay().getSize(size);
        // Filled only here, so displayMetrics is null until onCreate has run.
        displayMetrics= AppUtil.getDisplayMetrics(this);


    }


    @Override
    public void onStart() {
        super.onStart();

        paused = false;

    }



    @Override
    public void onStop() {
        super.onStop();

        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The ad lock is held while the screen is in front and released in onPause.
        DataHelper.getInstance().setAdLocked(true);


        if (shouldPromptScore) {

            // Example: with lastPromptTime at 1000 and now at 5000, duration is 4000. The prompt
            // branch runs only if retryDelayLong is below 4000; otherwise the sale state is set to
            // false.
            long duration = System.currentTimeMillis() - lastPromptTime;

            if (duration > TextConstants.AppSettings.retryDelayLong) {
                ScorePrefs.updateSaleState(true);

                // The next prompt time is stored before the dialog check, so it is recorded even
                // when no dialog appears.
                ScorePrefs.setNextPromptTime("MarketScore");

                // The market dialog appears only when ScorePrefs reports VIP active, but the sale
                // state above is updated either way.
                if (ScorePrefs.isVipActive()) showMarketDialog("MarketScore");
            }
            else ScorePrefs.updateSaleState(false);

        }

    }




    @Override
    public void onPause() {
        super.onPause();

        DataHelper.getInstance().setAdLocked(false);

        paused = true;

    }


    @Override
    public void onDestroy() {
        // Unregistering first means no EventBus event is delivered during the teardown below.
        EventBus.getDefault().unregister(this);

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.reset();
                dialog.setButton(getResources()
                        .getString(R.string.ensure), null);
                dialog.dismiss();
            }
            // The field is cleared whether or not the dialog was showing, so the destroyed
            // activity keeps no reference to it.
            dialog = null;
        }

        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }

    public void onAdResult(int result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(AdShowEvent event) {

    }


    /**
     * Returns false at the first denied entry, and an empty array counts as all granted, which is
     * how the nothing-to-ask path of requestStoragePermission ends. On success it also records the
     * grant on AppContext.instance; it never sets the flag back to false.
     */
    private boolean allGranted(int[] grantResults) {


        for (int i : grantResults) if (i == PackageManager.PERMISSION_DENIED) return false;

        AppContext.instance.permissionGranted = true;

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Because the condition short-circuits, allGranted runs only for code 1024, so only that
        // request can set permissionGranted. Any other code, or any denial, opens this app's
        // details screen in system settings.
        if (requestCode != 1024 || !allGranted(grantResults)) {

            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            // The package: URI tells ACTION_APPLICATION_DETAILS_SETTINGS which app to show.
            intent.setData(Uri.parse("package:" + getPackageName()));

            startActivity(intent);

        }

    }

    private void resetState() {


    }


    /**
     * type is the key used to look up the message; onResume passes "MarketScore".
     */
    private void showMarketDialog(String type) {

        String content = ScorePrefs.getVipMessage(type);

        DialogUtil.showTipDialog(this, content, new ScoreDialogListener(this));

    }


    public void showNoNetworkDialog() {

        DialogUtil.showTipDialog(this, "嗨，现在没有连接上网络哦！", new NoNetworkListener(this));

    }

    public void showDownloadLimitDialog() {

        DialogUtil.showTipDialog(this, "今日文件下载数量已达上限~\n（每日最多可下载15份，敬请谅解！）", new DownloadLimitListener(this));

    }
    /**
     * The UI work is posted with runOnUiThread, so this may be called from any thread.
     */
    public void refreshUi() {

        runOnUiThread(new RefreshRunnable(this));

    }


    /**
     * The body is a random topic name, so each call can show a different text. The given callback
     * goes to RewardDialogListener, not to the callback field.
     */
    public void showVideoRewardDialog(final ConfigCallback callback) {

        String title = "每日励志";
        String body = MainUtil.getRandomTopicName();

        DialogUtil.showRewardDialog(this, title, body, "点击观看视频", new RewardDialogListener(this, callback));


    }


    /**
     * Passing null also clears any callback stored earlier by shareWithCallback.
     */
    public void shareWithoutCallback() {

        shareWithCallback(null);

    }

    /**
     * Reuses an existing progressDialog and reapplies these settings on every call. It does not
     * touch the cancel settings, so a dialog reused after showCancelableLoading keeps the ones set
     * there.
     */
    public void showLoadingDialog() {

        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }


    /**
     * Does nothing unless the dialog is showing; a dialog that was created but is hidden stays in
     * the field and is reused by the next show call. cancel() also fires any cancel listener
     * before dismissing.
     */
    public void dismissLoading() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public void showCancelableLoading(boolean cancelable,
                                      boolean outsideCanceled) {

        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.drawable.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(outsideCanceled);
        progressDialog.show();
    }


    /**
     * The callback is stored in the field before the share sheet starts; this class itself never
     * invokes it.
     */
    public void shareWithCallback(final ConfigCallback callback) {

        this.callback = callback;

        shareApp();

    }

    public void bindAdContainer(FrameLayout adContainer) {

    }


    public void shareMessage(String content) {

        shareText(content);
    }


    /**
     * Stores the new dialog in the field, replacing any earlier one without dismissing it, so
     * onDestroy closes only the latest. Back and outside touches are disabled, so only the two
     * buttons close it; both get listeners built with this activity and the same NavListener.
     */
    public void showConfirmDialog(Context context, String message, final DialogUtil.NavListener listener) {

        dialog = new CustomDialog(context, R.style.MyDialog);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton("好的", new ConfirmPositiveListener(this, listener));
        dialog.setButton("取消", new ConfirmNegativeListener(this, listener));
        dialog.show();
    }


    /**
     * The setStatusBar methods differ only in the color resource, and each turns on light mode
     * before applying it.
     */
    public void setStatusBarBlue() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.blueBackground));
    }
    public void setStatusBarLessGrayBlack() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.lessGrayBlack));
    }

    public void setStatusBarLightGray() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.lightGray));
    }
    public void setStatusBarWhiteLight() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.whiteLight));
    }
    public void setStatusBarBrownBlack() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.brownBlack));
    }

    /**
     * Adds the DataHelper share text and URL on their own lines. For content "Hi", the sent text
     * is "Hi", a newline, the share text, a newline, then the URL.
     */
    private void shareText(String content) {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");

        content = content + "\n" + DataHelper.getInstance().getShareText() + "\n" + DataHelper.getInstance().getShareUrl();

        intent.putExtra(Intent.EXTRA_TEXT, content);

        startActivity(intent);

    }

    /**
     * share the app
     */
    private void shareApp() {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");

        // Sends only the share text and URL, the same ending that shareText adds after its
        // content.
        String content = DataHelper.getInstance().getShareText() + "\n" + DataHelper.getInstance().getShareUrl();

        intent.putExtra(Intent.EXTRA_TEXT, content);

        startActivity(intent);

    }


}
