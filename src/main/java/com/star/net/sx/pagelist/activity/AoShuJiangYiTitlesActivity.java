/*
 * Shows a vertical list of lecture titles from MainUtil.getLectureTitles(), with the header text
 * taken from the "title" extra. Row taps are handled by TitleSelectListener. The static
 * openLectureFrom lets code outside the class open the per-grade lesson list for a position. On
 * each resume, the banner container is hidden when DataHelper's bannerVisible flag is set.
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

import java.util.List;

import unnamed.DataHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.JiangBackListener;
import unnamed.MainUtil;
import unnamed.TitleAdapter;
import unnamed.TitleSelectListener;

public class AoShuJiangYiTitlesActivity extends BaseActivity {

    public static final String TAG = "AoShuJiangYiTitlesActivity";
    public FrameLayout bannerContainer;
    public RecyclerView recyclerView;
    public TitleAdapter<String> adapter;
    public List<String> lectureTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list);
        setStatusBarBlue();
        initView();
        MainUtil.logPageView(this, TAG);

        // The banner container is looked up after initView. onResume dereferences it, and it runs
        // only after onCreate has finished.
        bannerContainer = findViewById(R.id.banner_container);
    }

    private void initView() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new JiangBackListener(AoShuJiangYiTitlesActivity.this));

        recyclerView = findViewById(R.id.recyclerview);

        String title = getIntent().getStringExtra("title");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // 获取讲义标题
        lectureTitles = MainUtil.getLectureTitles();

        adapter = new TitleAdapter<>(this, lectureTitles);
        adapter.setOnItemClickListener(new TitleSelectListener(AoShuJiangYiTitlesActivity.this));

        recyclerView.addItemDecoration(new DividerItemDecoration(AoShuJiangYiTitlesActivity.this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager layoutManager = new LinearLayoutManager(AoShuJiangYiTitlesActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is hidden only when the shared flag is true and the container is currently
        // visible. Otherwise its visibility is left as it is.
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

    private void openLecture(int pos) {
        Intent intent = new Intent(AoShuJiangYiTitlesActivity.this, AoShuYiangYiInNianJiListActivity.class);
        // pos must be a valid index into lectureTitles, or get throws IndexOutOfBoundsException.
        intent.putExtra("title", lectureTitles.get(pos));
        // The index sent is 1-based. Row 0 sends nianjiIndex 1, row 2 sends 3, and the receiving
        // screen also falls back to 1 when the extra is missing.
        intent.putExtra("nianjiIndex", pos + 1);
        startActivity(intent);
    }

    // 静态入口，打开指定讲义
    public static void openLectureFrom(AoShuJiangYiTitlesActivity activity, int pos) {
        activity.openLecture(pos);
    }

}
