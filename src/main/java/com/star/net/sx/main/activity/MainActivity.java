/*
 * Hosts the app's four main screens as a bottom tab bar kept in step with a swipeable pager, and
 * runs an in-app update flow. EventBus events switch tabs, refresh the UI or open the update
 * dialog. The update path downloads an APK through DownloadManager, polls its status every 500 ms,
 * checks the file's signers against this app's, then starts the installer, detouring through the
 * unknown-sources setting when needed. onActivityResult resumes that flow after settings or the
 * installer return. Exiting takes two back presses within two seconds, and the Handler clears the
 * pending flag.
 */
package com.star.net.sx.main.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.star.net.sx.R;
import com.star.net.sx.base.AppContext;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.base.widget.MainViewPager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AppUtil;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.GameAdEvent;
import unnamed.HomeFragment;
import unnamed.InitCallback;
import unnamed.DateChangeRunnable;
import unnamed.DownloadCompleteReceiver;
import unnamed.DownloadProgressTask;
import unnamed.InstallDialogListener;
import unnamed.MainPageChangeListener;
import unnamed.MainPagerAdapter;
import unnamed.MainTabChangeListener;
import unnamed.MainUtil;
import unnamed.MineFragment;
import unnamed.PermissionDialogListener;
import unnamed.RatingRequestEvent;
import androidx.annotation.RequiresApi;
import unnamed.StudyFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabChangeEvent;
import unnamed.TopicFragment;
import unnamed.UpdateDialogListener;
import unnamed.UpgradeEvent;

public class MainActivity extends BaseActivity {
    public static final String TAG = "zkf-MainActivity";
    /**
     * Created by the first progress call and only updated after that; onDestroy dismisses it and
     * sets it back to null.
     */
    public ProgressDialog downloadProgressDialog;

    /**
     * Receives the delayed message that clears exitPressed two seconds after a first back press.
     */
    public MainActivityHandler handler = new MainActivityHandler(this);

    /**
     * 选中的底部导航标签
     */
    public String currentTabName;
    /**
     * 底部导航的每个tab
     */
    public FragmentTabHost tabHost;
    /**
     * 可以滑动的fragment
     */
    public ArrayList<Fragment> mFragments;
    public MainViewPager mViewPager;
    /**
     * 底部导航栏的文本 + fragment
     */
    public View[] tabViews = new View[4];
    public LayoutInflater inflater;
    /**
     * The arrays whiteIcons, tabTexts, cls, TABS_TEXTS_ID and fragments are indexed together by
     * tab position, so all must keep the same length (4) and order, matching tabViews.
     */
    public int[] whiteIcons = {R.drawable.selector_tab_main, R.drawable.selector_tab_zhuanti, R.drawable.selector_tab_xuexi, R.drawable.selector_tab_mine};
    /**
     * Resolved when the activity object is constructed, so AppContext.instance must already be
     * set; these strings also serve as the tab spec tags and as the first value of currentTabName.
     */
    public String[] tabTexts = {AppContext.instance.getResources().getString(R.string.tab_main),
            AppContext.instance.getResources().getString(R.string.tab_zhuanti),
            AppContext.instance.getResources().getString(R.string.tab_xuexi),
            AppContext.instance.getResources().getString(R.string.tab_mine)};
    public Class[] cls = {HomeFragment.class, TopicFragment.class, StudyFragment.class, MineFragment.class};
    public int[] TABS_TEXTS_ID = {R.string.tab_main, R.string.tab_zhuanti, R.string.tab_xuexi, R.string.tab_mine};
    /**
     * The fragment instances are created once per activity and reach the pager through mFragments,
     * while the tab host is given only the classes in cls.
     */
    public HomeFragment mainFragment = new HomeFragment();
    public TopicFragment topicFragment = new TopicFragment();
    public StudyFragment studyFragment = new StudyFragment();
    public MineFragment mineFragment = new MineFragment();
    public Fragment[] fragments = {mainFragment, topicFragment, studyFragment, mineFragment};
    /**
     * When true, the next onResume marks the market score as given, resets the remaining download
     * count to 5 and clears the flag, so that work runs once each time the flag is set.
     */
    public boolean needsSetupOnResume;
    /**
     * Set by a first back press and cleared by handler after 2000 ms; a back press while it is
     * true exits.
     */
    public boolean exitPressed = false;

    public long startTime;

    /**
     * Built once in onCreate and used both as the download destination name and to rebuild the
     * file path in installApk, so the two must agree for the installer to find the file.
     */
    public String apkFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_main);
        initViews();
        DataHelper.getInstance().lastSyncTime = System.currentTimeMillis();
        // The name is the app name, then the current time formatted by AppUtil, then ".apk", so a
        // launch at a different formatted time targets a different file.
        apkFileName = getResources().getString(R.string.app_name) + AppUtil.formatTimestampDash(System.currentTimeMillis()) + ".apk";
        DataHelper.getInstance().setLastInterstitialFullLoadTime(System.currentTimeMillis());
        if (!DataHelper.getInstance().syncPending) {
            MainUtil.storeStartDate();
        }
        MainUtil.startInit(this, new InitCallback(this));
    }

    // Resets the daily flag when the stored date's month or day differs from today.
    private void checkDateChanged() {
        if (!AppUtil.hasStoredDate()) {
            return;
        }
        Date storedDate = AppUtil.getStoredDate();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused: today's month and day are read before setTime overwrites it
        // with the stored date.
        calendar.setTime(storedDate);
        int storedMonth = calendar.get(Calendar.MONTH);
        int storedDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Only month and day are compared, not the year: a date stored on 5 March of last year
        // matches 5 March today and leaves the flag alone, while 4 March against 5 March clears it
        // and posts DateChangeRunnable to the UI thread.
        if (month != storedMonth || day != storedDay) {
            DataHelper.getInstance().dailyFlag = false;
            runOnUiThread(new DateChangeRunnable(this));
        }
    }

    /**
     * Tabs must be built before the pager because initTabs fills mFragments, which initViewPager
     * hands to the adapter.
     */
    private void initViews() {
        initTabs();
        initViewPager();
    }

    private void initTabs() {
        mFragments = new ArrayList<>();
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        inflater = LayoutInflater.from(this);
        // Each index i ties tabViews[i], fragments[i] and cls[i] together, so a tab's position in
        // the host equals its page index in the pager.
        for (int i = 0, length = tabTexts.length; i < length; i++) {
            tabViews[i] = createTabView(i);
            mFragments.add(fragments[i]);
            tabHost.addTab(tabHost.newTabSpec(tabTexts[i]).setIndicator(tabViews[i]), cls[i], null);
            // currentTabName, the first tab's highlight, the divider removal and the tab-change
            // listener are applied again on every pass; the end state is tab 0 highlighted and a
            // single listener in place.
            currentTabName = tabTexts[0];

            tabHost.getTabWidget().setDividerDrawable(null);
            tabViews[0].setBackgroundColor(getResources().getColor(R.color.tabBackground));
            ((TextView) tabViews[0].findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.blueBackground));

            tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        }
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.main_vp);

        // Both listeners are given this activity; the static accessors at the end of the class
        // expose tabHost, mViewPager, currentTabName and refreshTabColors to code outside this
        // class.
        mViewPager.setOnPageChangeListener(new MainPageChangeListener(this));

        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));

        // Keeps one neighbouring page on each side of the current page in memory.
        mViewPager.setOffscreenPageLimit(1);
    }

    private View createTabView(int i) {
        // Inflated with no parent; the tab host attaches the view when the tab is added.
        View tabIndicator = inflater.inflate(R.layout.tab_indicator, null);
        ImageView tab_imgV = tabIndicator.findViewById(R.id.tab_img);
        tab_imgV.setImageResource(whiteIcons[i]);
        TextView tab_textV = tabIndicator.findViewById(R.id.tab_text);
        tab_textV.setText(TABS_TEXTS_ID[i]);
        return tabIndicator;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(TabChangeEvent event) {
        if (event == null) {
            return;
        }
        // refreshTabColors reads the host's current tab, so setCurrentTab must run first; the
        // pager is then moved to the same index so both controls show one page.
        tabHost.setCurrentTab(event.index);
        refreshTabColors();
        mViewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    private void refreshTabColors() {
        // Every tab is first reset to transparent with gray text, then the current one is
        // repainted, so exactly one tab stays highlighted.
        for (int i = 0; tabViews != null && tabViews.length > 0 && i < tabViews.length; i++) {
            tabViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
            ((TextView) tabViews[i].findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.grayBlack));
        }
        tabViews[tabHost.getCurrentTab()].setBackgroundColor(getResources().getColor(R.color.tabBackground));
        ((TextView) tabViews[tabHost.getCurrentTab()].findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.blueBackground));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMarketScore(RatingRequestEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromGame(GameAdEvent event) {
        if (event == null) {
            return;
        }
        refreshUi();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdate(UpgradeEvent event) {
        if (event == null) {
            return;
        }

        // Without AppContext's permission flag the event is dropped, not queued, so no update
        // dialog appears for it.
        if (AppContext.instance.permissionGranted) {
            showUpdateDialog();
        }
    }

    /**
     * Id returned by enqueue; queryDownloadStatus filters on it, so it has meaning only after
     * startDownload has run.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    /**
     * Created with the activity but registered only in startDownload and unregistered in onDestroy
     * when a download timer exists.
     */
    public BroadcastReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(this);

    /**
     * A java.util.Timer runs its task on its own background thread, so DownloadProgressTask does
     * not run on the UI thread.
     */
    public Timer downloadTimer;
    public TimerTask downloadTimerTask;


    private void showUpdateDialog() {
        String message = "更新内容:\n1.修复了重要的性能问题；\n2.全新的免费版本。";

        DialogUtil.showUpdateDialog(this, "发现新版本", message, "立即更新", false, new UpdateDialogListener(this));
    }

    private void startDownload() {
        String appUrl = DataHelper.getInstance().getShareUrl();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(appUrl);


        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Roaming is disallowed while Wi-Fi and mobile data are both allowed; the notification
        // stays visible while downloading and after completion.
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);


        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);//设置在wifi,3G下都可以下载
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("下载");
        request.setDescription("正在下载中...");

        request.setVisibleInDownloadsUi(true);

        // enqueue returns at once and the download runs in the system service, so progress is
        // learned only by polling or through the completion broadcast.
        downloadId = downloadManager.enqueue(request);

        // 注册广播接收者监听下载完成事件
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        downloadTimer = new Timer();
        // Scheduled with no initial delay and a 500 ms period, so the first status check runs
        // right away.
        downloadTimerTask = new DownloadProgressTask(this);

    /* 计划安排执行 task */
        downloadTimer.schedule(downloadTimerTask, 0, 500);
    }

    // 查询下载状态
    private void queryDownloadStatus() {
        // Each call opens a new cursor for just this downloadId and closes it at the end; if no
        // row matches, moveToFirst returns false and nothing happens.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // Paused, pending and running all count as still in progress; only success and failure
            // act, and any other status value is ignored.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    // 下载中...
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 下载完成
                    // 触发安装操作
                    installApk();
                    break;
                case DownloadManager.STATUS_FAILED:
                    // 下载失败
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        cursor.close();
    }

    /**
     * Both progress methods share downloadProgressDialog, so the first one to run fixes the title
     * and style.
     */
    public void showDownloadProgress(boolean nonCancelable, int percent) {
        // The first call builds and shows the dialog; later calls only update the message and the
        // bar, so nonCancelable takes effect only on that first call.
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new ProgressDialog(this);

            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadProgressDialog.setMessage("即将下载完成: " + percent + "%");
            // This setProgress(100) is replaced right away by setProgress(percent) below.
            downloadProgressDialog.setProgress(100);
            downloadProgressDialog.setIcon(R.drawable.app_icon);
            downloadProgressDialog.setIndeterminate(false);
            downloadProgressDialog.setCancelable(!nonCancelable);
            downloadProgressDialog.setCanceledOnTouchOutside(!nonCancelable);
            downloadProgressDialog.show();
        }
        downloadProgressDialog.setMessage("即将下载完成: " + percent + "%");
        downloadProgressDialog.setProgress(percent);
    }

    /**
     * Works like showDownloadProgress but also sets a title when it creates the dialog and
     * prefixes the text with sourceName; for example sourceName "abc" at 40 reads "abc 40%".
     */
    public void showNamedDownloadProgress(String sourceName, boolean nonCancelable, int percent) {
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new ProgressDialog(this);

            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadProgressDialog.setTitle("温馨提示");
            downloadProgressDialog.setMessage(sourceName + " " + percent + "%");
            downloadProgressDialog.setProgress(100);
            downloadProgressDialog.setIcon(R.drawable.app_icon);
            downloadProgressDialog.setIndeterminate(false);
            downloadProgressDialog.setCancelable(!nonCancelable);
            downloadProgressDialog.setCanceledOnTouchOutside(!nonCancelable);
            downloadProgressDialog.show();
        }
        downloadProgressDialog.setMessage(sourceName + " " + percent + "%");
        downloadProgressDialog.setProgress(percent);
    }

    private void showInstallDialog() {
        DialogUtil.showConfirmDialog(this, "安装新版本", new InstallDialogListener(this));
    }

    /**
     * Shown when the user comes back from the unknown-sources setting on Android 8.0 or later and
     * the permission is still missing.
     */
    private void showInstallPermissionDeniedDialog() {
        DialogUtil.showConfirmDialog(this, "当前应用没有安装权限，请在设置里允许授权！", new PermissionDialogListener(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallPermissionSettings() {
        // Opens the per-app install-unknown-apps setting for this package; request code 1 lets
        // onActivityResult retry the install or warn the user.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    private void installApk() {
        // This path must match the destination set in startDownload: the public Downloads folder
        // plus apkFileName.
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        try {
            // A file whose signer set differs from this app's, or that cannot be parsed as a
            // package, returns here without starting any installer or showing a message.
            if (!hasMatchingSignature(apkFile)) {
                return;
            }
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", apkFile);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // 调用 startActivity 之前需要检测权限(只有在Android 8.0之后才需要)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0 and later without the install permission the flow goes to
                    // settings and resumes in onActivityResult with request code 1.
                    boolean hasInstallPermission = this.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        openInstallPermissionSettings();
                        return;
                    }
                }
            } else {
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // The installer is started only if some activity resolves the intent; request code 2
            // brings control back to onActivityResult.
            List<ResolveInfo> apps = getPackageManager().queryIntentActivities(installIntent, 0);
            if (apps.size() > 0) {
                startActivityForResult(installIntent, 2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a HashSet from each signer array and compares them, so order and duplicates do not
     * matter: an archive signed [A, B] matches an app signed [B, A], while [A] against [A, B] does
     * not. A missing or empty archive signer list returns false.
     */
    private boolean hasMatchingSignature(File apkFile) throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        if (ownInfo.signatures == null) {
            return false;
        }
        return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(ownInfo.signatures)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 3001 and 3002 are checked before any request code: 3001 finishes this
        // activity, and 3002 also ends the process.
        if (resultCode == 3001) {
            finish();
        } else if (resultCode == 3002) {
            finish();
            System.exit(0);
        } else {
            if (resultCode == RESULT_OK) {
                // 已授权安装
                if (requestCode == 1) {
                    installApk();
                }
            } else {
                // 未授权安装
                if (requestCode == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = this.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            showInstallPermissionDeniedDialog();
                        } else {
                            installApk();
                        }
                    }
                } else if (requestCode == 2) {
                    // A non-OK return from the installer, such as a cancel, asks the user again
                    // through the install dialog.
                    showInstallDialog();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed here so it does not outlive the activity's window.
        if (downloadProgressDialog != null) {
            if (downloadProgressDialog.isShowing()) {
                downloadProgressDialog.dismiss();
            }
            downloadProgressDialog = null;
        }

        if (downloadTimer != null) {
            // The timer and the receiver start together in startDownload.
            unregisterReceiver(downloadCompleteReceiver);
            // cancel stops further DownloadProgressTask runs; the download itself continues in
            // DownloadManager.
            downloadTimer.cancel();
            downloadTimer = null;
        }

        if (downloadTimerTask != null) {
            downloadTimerTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsSetupOnResume) {
            DataHelper.getInstance().setMarketScored(true);
            DataHelper.getInstance().setRemainDownloadFileNum(5);
            needsSetupOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here and sent to the same double-press check as
            // onBackPressed; returning false skips super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        exitOnSecondPress();
    }

    private void exitOnSecondPress() {
        // Presses at 0 s and 1.5 s exit, because the flag is still set; presses at 0 s and 2.5 s
        // only show the toast again, because the delayed message has already cleared the flag.
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(this, R.string.once_more_exit, Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            // finish alone would leave the process running; System.exit(1) ends it right after.
            System.exit(1);
        }
    }

    @Override
    public void onAdResult(int requestCode) {
        // Ad results are posted again on EventBus as an AdEvent carrying the request code, so
        // subscribers elsewhere receive it.
        EventBus.getDefault().post(new AdEvent(requestCode));
    }

    /**
     * These static methods pass straight through to private fields and methods for code outside
     * this class; the setters return the value they stored.
     */
    public static FragmentTabHost getTabHost(MainActivity activity) {
        return activity.tabHost;
    }

    public static boolean setExitPressed(MainActivity activity, boolean exitPressed) {
        activity.exitPressed = exitPressed;
        return exitPressed;
    }

    public static String setCurrentTabName(MainActivity activity, String currentTabName) {
        activity.currentTabName = currentTabName;
        return currentTabName;
    }

    public static void openInstallSettings(MainActivity activity) {
        activity.openInstallPermissionSettings();
    }

    public static String getCurrentTabName(MainActivity activity) {
        return activity.currentTabName;
    }

    public static void updateTabColors(MainActivity activity) {
        activity.refreshTabColors();
    }

    public static MainViewPager getViewPager(MainActivity activity) {
        return activity.mViewPager;
    }

    public static void beginDownload(MainActivity activity) {
        activity.startDownload();
    }

    public static long getDownloadId(MainActivity activity) {
        return activity.downloadId;
    }

    public static DownloadManager getDownloadManager(MainActivity activity) {
        return activity.downloadManager;
    }

    public static void checkDownloadStatus(MainActivity activity) {
        activity.queryDownloadStatus();
    }

    public static void startInstall(MainActivity activity) {
        activity.installApk();
    }

    /**
     * Static nested class holding the activity only through a WeakReference, so a pending delayed
     * message does not keep a destroyed activity reachable; if the activity has been collected,
     * the message is ignored.
     */
    private static class MainActivityHandler extends Handler {
        public WeakReference<MainActivity> activityWeakRef;

        public MainActivityHandler(MainActivity activity) {
            activityWeakRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MainActivity activity = activityWeakRef.get();
            if (activity == null) {
                return;
            }
            // Every message clears exitPressed, whatever its what value.
            MainActivity.setExitPressed(activity, false);
        }

    }

}
