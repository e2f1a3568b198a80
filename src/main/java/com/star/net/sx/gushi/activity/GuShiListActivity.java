/*
 * Lists the stories of one category. It reads "gushitype" (default -1) and "title" from the
 * intent, then fetches the beans with ConfigInitializer.getGuShiList. When a list comes back, it
 * hides the empty view and fills a vertical RecyclerView with dividers. Item clicks go to a
 * GuShiListClickHandler holding this activity, and openDetailFromCallback passes the position to
 * openDetail. openDetail starts GuShiDetailActivity with that bean's title, content and a
 * needCover flag.
 */
package com.star.net.sx.gushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.gushi.GuShiDetailBean;

import java.util.List;

import unnamed.ConfigInitializer;
import unnamed.DataHelper;
import unnamed.GuShiListAdapter;
import unnamed.GuShiListClickHandler;
import unnamed.ListBackListener;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.MainUtil;

public class GuShiListActivity extends BaseActivity {

    public static final String TAG = "GuShiListActivity";
    public int gushiType;
    public FrameLayout bannerContainer;
    public GuShiListAdapter adapter;
    /**
     * Also used by openDetail to find the clicked bean, so its positions must match the adapter's
     * rows.
     */
    public List<GuShiDetailBean> detailList;
    public String title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gu_shi_list);
        setStatusBarBlue();
        initViews();
        MainUtil.logPageView(this, TAG);
        // Assigned after initViews, so initViews must not use it; onResume and hideBanner run
        // later and can.
        bannerContainer = findViewById(R.id.banner_container);

    }

    private void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        ImageView backIm = findViewById(R.id.btn_back);
        backIm.setOnClickListener(new ListBackListener(this));
        String title = getIntent().getStringExtra("title");
        gushiType = getIntent().getIntExtra("gushitype", -1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        detailList = ConfigInitializer.getGuShiList(gushiType);
        // With a null list the method returns early: the empty layout stays as inflated, and the
        // adapter and click handler are never set, so no item click reaches openDetail.
        if (detailList == null) {
            return;
        }
        RelativeLayout emptyLayout = findViewById(R.id.rl_empty);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new GuShiListAdapter(this, detailList);
        adapter.setOnItemClickListener(new GuShiListClickHandler(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Needs a non-null adapter, which exists only when getGuShiList returned a list.
     */
    private void hideBanner() {
        bannerContainer.setVisibility(View.GONE);
        adapter.refresh();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataHelper.getInstance().bannerVisible && bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void openDetailFromCallback(GuShiListActivity activity, int position) {
        activity.openDetail(position);
    }


    private void openDetail(int position) {
        // The position must be within detailList; List.get throws IndexOutOfBoundsException
        // otherwise.
        GuShiDetailBean bean = detailList.get(position);
        Intent intent = new Intent(this, GuShiDetailActivity.class);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("content", bean.getContent());
        // Flags every item from the fourth onward: position 2 gives false and position 3 gives
        // true.
        intent.putExtra("needCover", position >= 3);
        startActivity(intent);
    }


}
