/*
 * Lists the lesson titles for one grade, chosen by the nianjiIndex extra, and hands row taps to
 * NianJiItemClickListener. Outside code reads and changes this screen's state through the static
 * getters and setters: fileName, isPrintFile and quanxuanIndex. Two callbacks then act on that
 * state. An AdEvent with code 2, received on the main thread, calls quanxuan, which either
 * downloads the document at quanxuanIndex or records the selected title in DataHelper. onAdResult
 * with code 3 or -3 opens the stored fileName as a PDF and posts DelayedOpenTask one second later,
 * so fileName must be set before that callback arrives.
 */
package com.star.net.sx.pagelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.DataHelper;
import unnamed.DelayedOpenTask;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.DownloadCallback;
import unnamed.ListAdapter;
import unnamed.MainUtil;
import unnamed.NianJiBackListener;
import unnamed.NianJiItemClickListener;
import org.greenrobot.eventbus.Subscribe;

public class AoShuYiangYiInNianJiListActivity extends BaseActivity {

    public static final String TAG = "AoShuYiangYiInNianJiListActivity";
    public FrameLayout bannerContainer;
    public ListAdapter<String> adapter;
    public List<String> titles;
    /**
     * -1 means no row is selected. quanxuan uses this index only when quanxuanIndex is negative.
     */
    public int selectedIndex = -1; // 当前选中的index
    /**
     * -1 means no pending download. When this is zero or more, it takes precedence over
     * selectedIndex in quanxuan.
     */
    public int quanxuanIndex = -1;
    public String fileName;
    public boolean isPrintFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsd_list);
        setStatusBarBlue();
        initView();

        MainUtil.logPageView(this, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataHelper.getInstance().bannerVisible) {
            if (bannerContainer.getVisibility() == View.VISIBLE) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new NianJiBackListener(AoShuYiangYiInNianJiListActivity.this));

        bannerContainer = findViewById(R.id.banner_container);

        String title = getIntent().getStringExtra("title");
        // This defaults to 1 when the extra is absent, matching the 1-based index sent by the
        // lecture titles screen.
        int nianjiIndex = getIntent().getIntExtra("nianjiIndex", 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        // 获取讲义内容列表
        titles = MainUtil.getLessonTitles(nianjiIndex);
        // The empty-state view is hidden and the list is shown without checking whether titles is
        // empty.
        findViewById(R.id.rl_empty).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter = new ListAdapter<>(this, titles);
        adapter.setOnItemClickListener(new NianJiItemClickListener(AoShuYiangYiInNianJiListActivity.this));

        recyclerView.addItemDecoration(new DividerItemDecoration(AoShuYiangYiInNianJiListActivity.this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(AoShuYiangYiInNianJiListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openWpsDoc(String fileName, int pos, boolean isPrintFile) {
        Intent intent = new Intent(this, WpsDocActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("isPrintFile", isPrintFile);
        // needCover is true only for positions 3 and above. Position 2 sends false and position 3
        // sends true.
        intent.putExtra("needCover", pos >= 3);
        startActivity(intent);
    }

    // 接收广告通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent event) {

        if (event == null) {
            return;
        }
        // The loading dialog is dismissed for every non-null event, whatever its code. Only code 2
        // goes on to quanxuan.
        dismissLoading();

        if (event.getCode() == 2) {
            quanxuan();
        }
    }

    @Override
    public void onAdResult(int adCode) {
        // Codes 3 and -3 are handled the same way, and any other code is ignored.
        if (adCode == 3 || adCode == -3) {
            dismissLoading();
            // 检查fileName是否为null
            if (fileName == null) {
                // When fileName is null, the loading dialog has already been dismissed, but no PDF
                // is opened and no delayed task is posted.
                return; // 防止传递null参数
            }
            MainUtil.openPdf(AoShuYiangYiInNianJiListActivity.this, fileName);

            // The Handler is bound to the main looper, so DelayedOpenTask runs on the UI thread
            // 1000 ms after openPdf returns.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedOpenTask(this), 1000L);
        }
    }

    private void quanxuan() {
        // A download wins over a selection. If both indexes are -1, nothing happens. Either index
        // must be within titles, or get throws.
        if (quanxuanIndex >= 0) {
            MainUtil.downloadDocument(titles.get(quanxuanIndex), new DownloadCallback(AoShuYiangYiInNianJiListActivity.this));
        } else if (selectedIndex >= 0) {
            // 添加文件
            DataHelper.getInstance().addFileName(titles.get(selectedIndex));
            // Only the changed row is rebound, so the adapter can reflect the file name just added
            // to DataHelper.
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    // 供外部监听器访问的静态方法
    public static List<String> getTitles(AoShuYiangYiInNianJiListActivity activity) {
        return activity.titles;
    }

    public static int getQuanxuanIndex(AoShuYiangYiInNianJiListActivity activity) {
        return activity.quanxuanIndex;
    }

    public static ListAdapter getAdapter(AoShuYiangYiInNianJiListActivity activity) {
        return activity.adapter;
    }

    public static void showLoadingFrom(AoShuYiangYiInNianJiListActivity activity) {
        activity.showLoadingDialog();
    }

    public static String getFileName(AoShuYiangYiInNianJiListActivity activity) {
        return activity.fileName;
    }

    public static void openWpsDocFrom(AoShuYiangYiInNianJiListActivity activity, String fileName, int pos, boolean isPrintFile) {
        activity.openWpsDoc(fileName, pos, isPrintFile);
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the result in one
     * expression.
     */
    public static int setQuanxuanIndex(AoShuYiangYiInNianJiListActivity activity, int index) {
        activity.quanxuanIndex = index;
        return index;
    }

    public static boolean setPrintFile(AoShuYiangYiInNianJiListActivity activity, boolean isPrintFile) {
        activity.isPrintFile = isPrintFile;
        return isPrintFile;
    }

    public static String setFileName(AoShuYiangYiInNianJiListActivity activity, String fileName) {
        activity.fileName = fileName;
        return fileName;
    }

}
