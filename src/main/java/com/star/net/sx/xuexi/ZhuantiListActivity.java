/*
 * Lists document titles for a category chosen by the "type" extra, then downloads a selected
 * document or opens it as a WPS document or a PDF, depending on ad results. initViews builds the
 * list from MainUtil.getTitlesByCategory and hands item clicks to a ZhuantiHost. Static getters
 * and setters expose items, adapter, selectedIndex, fileName and adReady to code outside the
 * class. An AdEvent with code 2 runs download(), which acts on selectedIndex or, failing that, on
 * pendingIndex. onAdResult codes 3 and -3 open fileName as a PDF and schedule a ZhuantiDelayedTask
 * one second later.
 */
package com.star.net.sx.xuexi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ZhuantiListAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ZhuantiBackClickListener;
import unnamed.DataHelper;
import unnamed.AdEvent;
import unnamed.ZhuantiHost;
import unnamed.ZhuantiDownloadCallback;
import unnamed.ZhuantiDelayedTask;
import unnamed.MainUtil;

public class ZhuantiListActivity extends BaseActivity {
    public static final String TAG = "ZhuantiListActivity";

    public FrameLayout bannerContainer;
    public List<String> items;
    public ZhuantiListAdapter adapter;

    public String fileName;
    public boolean adReady;

    /**
     * Index into items of the document to download; -1 means none is selected, and download() then
     * falls back to pendingIndex.
     */
    public int selectedIndex = -1;

    /**
     * Fallback index that download() checks only when selectedIndex is negative; -1 means no item
     * is pending.
     */
    public int pendingIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsd_list);
        setStatusBarBlue();
        initViews();
        MainUtil.logPageView(this, TAG);
    }

    private void initViews() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ZhuantiBackClickListener(this));

        bannerContainer = findViewById(R.id.banner_container);
        String title = getIntent().getStringExtra("title");
        // Unlike ChengZhangListActivity, type is a local here: it only picks the title list and is
        // neither kept nor forwarded.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        //获取标题列表
        items = MainUtil.getTitlesByCategory(type);
        RelativeLayout rl_empty = findViewById(R.id.rl_empty);
        rl_empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new ZhuantiListAdapter<>(this, items);
        adapter.setOnItemClickListener(new ZhuantiHost(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 垂直方向
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 下载
     */
    private void download() {
        // Example: with selectedIndex 2, items.get(2) is downloaded with a callback tied to this
        // activity. With selectedIndex -1 and pendingIndex 4, items.get(4) is added to
        // DataHelper's file names and only row 4 is redrawn. If both are negative, nothing
        // happens. Non-negative indices must be below items.size().
        if (selectedIndex >= 0) {
            MainUtil.downloadDocument(items.get(selectedIndex), new ZhuantiDownloadCallback(this));
        } else {
            if (pendingIndex >= 0) {
                DataHelper.getInstance().addFileName(items.get(pendingIndex));
                adapter.notifyItemChanged(pendingIndex);

            }
        }
    }

    /**
     * 跳转到WPS文件
     */

    private void openWpsDoc(String itemName, int position, boolean isPrintFile) {
        Intent intent = new Intent(ZhuantiListActivity.this, WpsDocActivity.class);
        intent.putExtra("fileName", itemName);
        // isPrintFile is forwarded unchanged.
        intent.putExtra("isPrintFile", isPrintFile);
        // Only the needCover flag, true for position 3 and above, is derived from position. The
        // index itself is not forwarded.
        intent.putExtra("needCover", position >= 3);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same banner rule as the other list page: the banner is hidden on resume only when the
        // DataHelper flag is true and the banner is currently visible.
        if (DataHelper.getInstance().bannerVisible) {
            if (bannerContainer.getVisibility() == View.VISIBLE) {
                bannerContainer.setVisibility(View.GONE);
            }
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
     * 跳转到WPS文件
     */
    public static void launchWps(ZhuantiListActivity activity, String itemName, int position, boolean isPrintFile) {
        activity.openWpsDoc(itemName, position, isPrintFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent adEvent) {
        if (adEvent == null) {
            return;
        }
        // Loading is dismissed for any non-null event before the code is checked; only code 2
        // starts download().
        dismissLoading();
        switch (adEvent.getCode()) {
            case 2:
                download();
                break;
        }
    }

    @Override
    public void onAdResult(int adCode) {
        // Codes 3 and -3 share this handling. With no fileName set, loading is only dismissed.
        // Otherwise the PDF is opened and ZhuantiDelayedTask is posted to the main looper to run
        // after 1000 ms. Other codes are ignored.
        switch (adCode) {
            case 3:
            case -3:
                dismissLoading();
                if (fileName == null) {
                    break;
                }
                MainUtil.openPdf(ZhuantiListActivity.this, fileName);
                new Handler(Looper.getMainLooper()).postDelayed(new ZhuantiDelayedTask(this), 1000);
                break;

        }
    }

    public static List<String> getItems(ZhuantiListActivity activity) {
        return activity.items;
    }

    public static int getSelectedIndex(ZhuantiListActivity activity) {
        return activity.selectedIndex;
    }

    public static ZhuantiListAdapter getAdapter(ZhuantiListActivity activity) {
        return activity.adapter;
    }

    public static void runBaseAction(ZhuantiListActivity activity) {
        // Shows BaseActivity's download-limit dialog on the given activity.
        activity.showDownloadLimitDialog();
    }

    public static int setSelectedIndex(ZhuantiListActivity activity, int selectedIndex) {
        // Each setter returns the value it assigns, as the assignment expression does.
        return activity.selectedIndex = selectedIndex;
    }

    public static boolean setAdReady(ZhuantiListActivity activity, boolean adReady) {
        return activity.adReady = adReady;
    }

    public static String getFileName(ZhuantiListActivity activity) {
        return activity.fileName;
    }

    public static String setFileName(ZhuantiListActivity activity, String fileName) {
        return activity.fileName = fileName;
    }

}
