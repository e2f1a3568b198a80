/*
 * Shows a downloaded document. initViews reads the extras, sets the title, wires the buttons and
 * starts MainUtil.prepareDownload with a DownloadCallback, and loadPdf later renders the cached
 * file through loadPdfFromOutside. Ad results arrive both as EventBus AdEvents and through
 * onAdResult, and both paths map them the same way: codes 3 and -3 finish the screen, and code 2
 * finishes it only when finishWhenCovered is set. openFile builds a view intent for an installed
 * external viewer, then finishes on success or shows a help dialog otherwise. Static helpers
 * expose fields and private methods to the listener classes.
 */
package com.star.net.sx.officedoc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.joanzapata.pdfview.PDFView;
import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.riji.activity.NoteActivity;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.AppUtil;
import unnamed.BeiZhuClickListener;
import unnamed.CachePaths;
import unnamed.CaoGaoClickListener;
import unnamed.DataHelper;
import unnamed.DialogUtil;
import unnamed.DismissListener;
import unnamed.DownloadCallback;
import unnamed.Logger;
import unnamed.MainUtil;
import unnamed.NegativeListener;
import androidx.annotation.Nullable;
import unnamed.PdfLoadListener;
import unnamed.PositiveListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WpsBackListener;

public class WpsDocActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "zkf-WpsDocActivity";
    public String fileName;
    /**
     * Wall-clock milliseconds taken at the end of onCreate, after the views and download are set
     * up.
     */
    public long startTime;
    public boolean needCover, readyFlag;
    public boolean isPrintFile;
    public FrameLayout bannerContainer;
    public boolean shownFlag = false;
    /**
     * A running total that grows only through addPageCount and is read through getPageCount.
     */
    public int pageCount;
    public RelativeLayout docNoteLayout;
    public PDFView pdfView;
    /**
     * Decides whether ad result 2 closes the screen.
     */
    public boolean finishWhenCovered;
    public RelativeLayout emptyLayout;
    public boolean doneFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wpsdoc);
        setStatusBarBlue();
        initViews();
        MainUtil.logPageView(this, TAG);
        startTime = System.currentTimeMillis();

    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume with the shared bannerVisible flag set, the banner is hidden.
        // bannerContainer is already assigned because onCreate runs initViews before the first
        // onResume.
        if (DataHelper.getInstance().bannerVisible) {
            if (bannerContainer.getVisibility() == View.VISIBLE)
                bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * EventBus delivers AdEvents here on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent adEvent) {
        if (adEvent == null)
            return;
        // A null adEvent returns earlier, so getCode() is only read on a real event.
        switch (adEvent.getCode()) {
            // Codes -3 and 3 close the screen outright, 2 closes it only when finishWhenCovered is
            // set, and any other code is ignored.
            case -3:
                finishActivity();
                break;
            case 2:
                finishIfCovered();
                break;
            case 3:
                finishActivity();
                break;
        }
    }

    private void finishActivity() {
        finish();
    }

    private void exitActivity() {
        finishActivity();
    }

    private void finishIfCovered() {
        if (finishWhenCovered) {
            finishActivity();
        }
    }

    private void doNothing() {
    }

    public static void exitFromOutside(WpsDocActivity activity) {
        activity.exitActivity();
    }

    public static FrameLayout getBannerContainer(WpsDocActivity activity) {
        return activity.bannerContainer;
    }

    public static int getPageCount(WpsDocActivity activity) {
        return activity.pageCount;
    }

    public static void finishFromOutside(WpsDocActivity activity) {
        activity.finishActivity();
    }

    public static void loadPdfFromOutside(WpsDocActivity activity, String title) {
        activity.loadPdf(title);
    }

    /**
     * Adds pages to pageCount and returns the new total, e.g. pageCount 2 with pages 1 gives 3.
     */
    public static int addPageCount(WpsDocActivity activity, int pages) {
        return activity.pageCount += pages;
    }

    @Override
    public void onAdResult(int adResultType) {
        // Uses the same code-to-action mapping as showAdFromMain, so both delivery paths behave
        // alike.
        switch (adResultType) {
            case 2:
                finishIfCovered();
                break;
            case 3:
                finishActivity();
                break;
            case -3:
                finishActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode is checked, so any child activity returning 4399 closes this screen,
        // whatever its requestCode or data.
        if (resultCode == 4399)
            finishActivity();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void openFile(File targetFile) {
        Intent openFileIntent = buildViewIntent(targetFile);
        // A null intent means no supported viewer, so a two-button dialog is shown and the screen
        // stays open.
        if (openFileIntent == null) {
            DialogUtil.showMessageDialog(this, "温馨提示", "文档打开空白，请尝试以下方法解决：\n方法1:（推荐）安装WPS Office软件，一般手机系统默认自带，如未安装，可到应用市场下载安装；\n方法2:先退出应用，保证网络通畅，再重新打开应用（可能会小概率地重现问题）。\n注意:如要使用打印/分享功能，请确保您的手机已经安装WPS Office软件，谢谢！", "知道啦", new PositiveListener(this), new NegativeListener(this));
            return;
        }
        try {
            emptyLayout.setVisibility(View.GONE);
            startActivity(openFileIntent);
            // Finishing after the handoff means the back key in the external app does not return
            // here.
            finishActivity();
        } catch (Exception e) {
            // If startActivity throws, the empty layout is shown and a one-button dialog explains
            // what to do.
            emptyLayout.setVisibility(View.VISIBLE);
            DialogUtil.showMessageDialog(this, "温馨提示", "文档打开空白，请尝试以下方法解决：\n方法1:（推荐）安装WPS Office软件，一般手机系统默认自带，如未安装，可到应用市场下载安装；\n方法2:先退出应用，保证网络通畅，再重新打开应用（可能会小概率地重现问题）。\n注意:如要使用打印/分享功能，请确保您的手机已经安装WPS Office软件，谢谢！", "知道啦", new DismissListener(this));
        }
    }

    private Intent buildViewIntent(File targetFile) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        // Starts the viewer in its own task.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        viewIntent.setAction(Intent.ACTION_VIEW);
        Uri targetUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider
            targetUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".fileprovider",
                    targetFile);
        } else {
            targetUri = Uri.fromFile(targetFile);
        }
        String fileTypeName = AppUtil.getMimeTypeByExtension(targetFile);
        // Matches substrings of the MIME type, so "application/pdf" passes through "pdf". Any type
        // that matches none of these makes the method return null.
        boolean basicType = fileTypeName.contains("pdf") ||//含pdf格式的
                fileTypeName.contains("vnd.ms-powerpoint") ||//普通ppt格式
                fileTypeName.contains("vnd.ms-word") ||//普通word格式
                fileTypeName.contains("vnd.ms-excel") ||//普通excel格式
                fileTypeName.contains("text/plain") ||//txt格式
                fileTypeName.contains("text/html");//html格式
        if (basicType) {
            // Both the type check and the installed check must pass; otherwise the method falls
            // through to null.
            if (AppUtil.isPackageInstalled("cn.wps.moffice_eng")) {
                // 仅在已安装 WPS 时交给其打开
                viewIntent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                viewIntent.setData(targetUri);
                return viewIntent;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only rl_doc_note is handled here, because initViews registers this activity as the
        // listener on docNoteLayout alone.
        switch (view.getId()) {
            case R.id.rl_doc_note:
                //跳转到笔记页面
                Intent intent = new Intent(this, NoteActivity.class);
                // Passes the raw extra, which may still end in ".pdf", not the shortened title.
                intent.putExtra("fileName", fileName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets up the screen. It reads the intent extras, wires the click
     * listeners and starts the download. loadPdf runs later through DownloadCallback.
     */
    public void initViews() {
        bannerContainer = findViewById(R.id.banner_container);
        findViewById(R.id.btn_back).setOnClickListener(new WpsBackListener(this));
        findViewById(R.id.tv_beizhus).setOnClickListener(new BeiZhuClickListener(this));
        // A missing extra defaults to false.
        needCover = getIntent().getBooleanExtra("needCover", false);
        fileName = getIntent().getStringExtra("fileName");
        isPrintFile = getIntent().getBooleanExtra("isPrintFile", false);
        Logger.debug("zkf", "传递进来的文件名=" + fileName);
        Logger.debug("zkf", "传递进来的文件 x5 enable=" + DataHelper.getInstance().syncPending);
        TextView titleTv = findViewById(R.id.tv_title);
        // Cuts the name at the first ".pdf", so "a.pdf" becomes "a". A null extra throws
        // NullPointerException here.
        String title = fileName.contains(".pdf") ? fileName.substring(0, fileName.indexOf(".pdf")) : fileName;
        titleTv.setText(title);
        docNoteLayout = findViewById(R.id.rl_doc_note);
        docNoteLayout.setOnClickListener(this);
        findViewById(R.id.ll_caogao).setOnClickListener(new CaoGaoClickListener(this));

        pdfView = findViewById(R.id.mSuperFileView);

        emptyLayout = findViewById(R.id.rl_empty);
        emptyLayout.setVisibility(View.GONE);
        Logger.debug("zkf", "这个title：" + title);
        // The shortened title is the download key, and the callback keeps both this activity and
        // the title so it can later call loadPdfFromOutside.
        MainUtil.prepareDownload(title, new DownloadCallback(this, title));
    }

    private void loadPdf(String title) {
        title = title + ".pdf";
        // Plain string concatenation with no separator added, so title "a" gives directory +
        // "a.pdf".
        String filePath = CachePaths.instance.directory + title;
        File pdfFile = new File(filePath);
        Logger.debug(TAG, "filePath:" + filePath);
        pdfView.fromFile(pdfFile)
                .showMinimap(false)
                .enableSwipe(true)
                .onLoad(new PdfLoadListener(this))
                .load();
    }
}
