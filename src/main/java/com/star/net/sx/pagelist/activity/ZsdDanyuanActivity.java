/*
 * Shows topic titles for the grade currently held in DataHelper, with a grade label that is
 * refreshed on every resume and tapped through GradeClickListener. Row taps go to
 * ZsdItemClickListener. openItemFrom and finishPageFrom are the static entries outside listeners
 * use to open an item or close the page. When a returning activity reports result code 2201, the
 * topics are reloaded from MainUtil for the current grade and handed to the adapter.
 */
package com.star.net.sx.pagelist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.officedoc.WpsDocActivity;
import com.star.net.sx.zuoti.ExamActivity;

import java.util.List;

import unnamed.DataHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.annotation.Nullable;
import unnamed.GradeClickListener;
import unnamed.MainUtil;
import unnamed.PageSelector;
import unnamed.ZsdBackListener;
import unnamed.ZsdItemClickListener;

public class ZsdDanyuanActivity extends BaseActivity {

    /**
     * This value is the page name that MainUtil.logPageView records for this screen.
     */
    public static final String TAG = "XuexiListActivity";
    public RecyclerView recyclerView;
    public PageSelector<String> adapter;
    public FrameLayout bannerContainer;
    public List<String> titles;
    public String tableName;
    public int currentGradeIndex = -1; // 当前年级Index
    public TextView tvGradeInfo; // 显示年级信息的TextView

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mulu_grid);
        setStatusBarBlue();
        initView();
        MainUtil.logPageView(this, TAG);

        bannerContainer = findViewById(R.id.banner_container);

    }

    private void initView() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ZsdBackListener(ZsdDanyuanActivity.this));

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        getIntent().getIntExtra("type", -1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // 年级信息
        tvGradeInfo = findViewById(R.id.tv_grade_info);
        // This passes the activity itself, so the listener can start another screen whose result
        // comes back through onActivityResult.
        tvGradeInfo.setOnClickListener(new GradeClickListener(this));

        // 从 MainUtil 获取数据
        titles = MainUtil.getTopicsForCurrentGrade();

        adapter = new PageSelector<>(this, titles);
        adapter.setOnItemClickListener(new ZsdItemClickListener(ZsdDanyuanActivity.this));

        recyclerView.addItemDecoration(new DividerItemDecoration(ZsdDanyuanActivity.this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(ZsdDanyuanActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新年级信息显示
        tvGradeInfo.setText(DataHelper.getInstance().getNianJiName());

        if (DataHelper.getInstance().bannerVisible) {
            if (bannerContainer.getVisibility() == View.VISIBLE) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    private void refresh() {
        bannerContainer.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openItem(int fileType, int pos) {
        // Only file types 0 and 1 are handled; any other value opens nothing.
        switch (fileType) {
            case 0: {
                // 打开word
                Intent intent = new Intent(ZsdDanyuanActivity.this, WpsDocActivity.class);
                // The Word file name is the row's title itself, so pos must be a valid index into
                // titles.
                intent.putExtra("fileName", titles.get(pos));
                intent.putExtra("needCover", pos >= 3);
                startActivity(intent);
                break;
            }
            case 1: {
                // 打开练习
                Intent intent = new Intent(ZsdDanyuanActivity.this, ExamActivity.class);
                intent.putExtra("title", titles.get(pos));
                // The exam table is looked up by position through getMathLessonFileName. Row 4,
                // for example, uses getMathLessonFileName(4) and sends needCover true.
                intent.putExtra("tableName", MainUtil.getMathLessonFileName(pos));
                intent.putExtra("needCover", pos >= 3);
                startActivity(intent);
                break;
            }
        }
    }

    // 静态入口，打开指定条目
    public static void openItemFrom(ZsdDanyuanActivity activity, int fileType, int pos) {
        activity.openItem(fileType, pos);
    }

    // 静态入口，关闭页面
    public static void finishPageFrom(ZsdDanyuanActivity activity) {
        activity.finishPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked; requestCode and data are not read. Any result other
        // than 2201 leaves the list unchanged.
        if (resultCode == 2201) {
            refreshContentForCurrentGrade();
        }
    }

    private void refreshContentForCurrentGrade() {
        // 从 MainUtil 获取当前年级的数据
        titles = MainUtil.getTopicsForCurrentGrade();

        // 更新 RecyclerView
        adapter.setData(titles);
    }

    private void finishPage() {
        finish();
    }

}
