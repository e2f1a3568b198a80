/*
 * Lists Olympiad levels from MainUtil.getOlympiadLevels() under a header taken from the "title"
 * extra. A tap on a row goes through ListItemClickListener, and openExamFrom is the static entry
 * that starts ExamActivity for a position. The exam's title and table name are both chosen by that
 * same position. onResume hides the banner container when DataHelper's bannerVisible flag is set.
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
import com.star.net.sx.zuoti.ExamActivity;

import java.util.List;

import unnamed.DataHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ListBackListener;
import unnamed.ListItemClickListener;
import unnamed.MainUtil;
import unnamed.TitleAdapter;

public class AoShuListActivity extends BaseActivity {

    public static final String TAG = "AoShuListActivity";
    public FrameLayout bannerContainer;
    public RecyclerView recyclerView;
    public boolean resume;
    public TitleAdapter<String> adapter;
    public int type;
    public String title;
    public List<String> titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list);
        setStatusBarBlue();
        initView();
        MainUtil.logPageView(this, TAG);

        bannerContainer = findViewById(R.id.banner_container);
    }

    private void initView() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ListBackListener(AoShuListActivity.this));

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        // type is -1 when the caller sent no "type" extra.
        type = getIntent().getIntExtra("type", -1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // 获取奥数标题
        titles = MainUtil.getOlympiadLevels();

        adapter = new TitleAdapter<>(this, titles);
        adapter.setOnItemClickListener(new ListItemClickListener(AoShuListActivity.this));

        recyclerView.addItemDecoration(new DividerItemDecoration(AoShuListActivity.this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(AoShuListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // resume is cleared every time the screen is paused.
        resume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is hidden only when the shared flag is true and the container is visible.
        // Otherwise its visibility stays unchanged.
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

    private void openExam(int pos) {
        Intent intent = new Intent(AoShuListActivity.this, ExamActivity.class);
        // pos indexes titles directly, so it must be within the list's bounds or get throws.
        intent.putExtra("title", titles.get(pos));
        // The title and the table name are both keyed by pos. Row 2, for example, sends
        // titles.get(2) together with MainUtil.getOlympiadFileName(2).
        intent.putExtra("tableName", MainUtil.getOlympiadFileName(pos));
        // needCover is false for rows 0 to 2 and true from row 3 onward.
        intent.putExtra("needCover", pos >= 3);
        startActivity(intent);
    }

    // 静态入口，打开指定练习
    public static void openExamFrom(AoShuListActivity activity, int pos) {
        activity.openExam(pos);
    }

}
