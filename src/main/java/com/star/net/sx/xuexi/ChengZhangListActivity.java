/*
 * Shows a vertical list of article titles for one category and opens a tapped article on a detail
 * page. onCreate sets the layout and status bar, builds the views and then logs the page view.
 * initViews reads "title" and "type" from the launching Intent, fetches the titles for that type
 * from MainUtil and binds them to a ChengZhangListAdapter with a divider and a linear layout.
 * openDetail forwards the tapped title, its position and the type to XueXiTianDiActivity, which
 * uses type and position together to load the article text.
 */
package com.star.net.sx.xuexi;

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

import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ChengZhangBackClickListener;
import unnamed.ChengZhangItemClickListener;
import unnamed.ChengZhangListAdapter;
import unnamed.DataHelper;
import unnamed.MainUtil;

public class ChengZhangListActivity extends BaseActivity {
    public static final String TAG = "ChengZhangListActivity";

    public FrameLayout bannerContainer;
    public String title;
    public List<String> items;
    public ChengZhangListAdapter adapter;
    /**
     * Category key read from the "type" extra, defaulting to 0; it selects the titles shown here
     * and is forwarded as xuexiType so the detail page looks up content with the same key.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsd_list);
        setStatusBarBlue();
        initViews();
        MainUtil.logPageView(this, TAG);
    }

    /**
     * 初始化标题和列表
     */
    private void initViews() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ChengZhangBackClickListener(this));

        bannerContainer = findViewById(R.id.banner_container);
        String titleExtra = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(titleExtra);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        // 获取文章标题
        items = MainUtil.getArticleTitles(type);
        // The empty placeholder is hidden and the list shown whatever the size of items, so a
        // category with no titles shows an empty list.
        RelativeLayout rl_empty = findViewById(R.id.rl_empty);
        rl_empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new ChengZhangListAdapter(this, items);
        adapter.setOnItemClickListener(new ChengZhangItemClickListener(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 垂直方向
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 跳转到详情页面
     */
    private void openDetail(String itemName, int position, boolean needAd) {
        // Position is the adapter index; the detail page pairs it with xuexiType to fetch the
        // article body, while itemName is only shown as its title.
        Intent intent = new Intent(ChengZhangListActivity.this, XueXiTianDiActivity.class);
        intent.putExtra("fileName", itemName);
        // The detail page closes on ad code 2 only when needAd is set.
        intent.putExtra("needAd", needAd);
        intent.putExtra("xuexiType", type);
        intent.putExtra("contentIndex", position);
        // True only for position 3 and above: index 2 gives false, index 3 gives true.
        intent.putExtra("needCover", position >= 3);
        startActivity(intent);
    }

    /**
     * 隐藏Banner
     */
    private void hideBanner() {
        // Every row is rebound after the banner is hidden.
        bannerContainer.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取文章列表
     */
    public static List<String> getItems(ChengZhangListActivity activity) {
        return activity.items;
    }

    /**
     * 打开详情页面
     */
    public static void launchDetail(ChengZhangListActivity activity, String itemName, int position, boolean needAd) {
        // openDetail is private; this static entry point lets code outside the class start the
        // detail page.
        activity.openDetail(itemName, position, needAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared DataHelper flag bannerVisible is true, a visible banner is hidden on
        // every resume; when the flag is false, the banner's visibility is left as it is.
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
}
