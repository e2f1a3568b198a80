/*
 * Category hub that shows the intent's title and four category rows. Each row opens
 * GuShiListActivity with a "gushitype" code and a fixed Chinese title. On creation it shows a
 * loading dialog and starts ConfigInitializer.loadAsync, passing a DataCallback that holds this
 * activity. The static accessors let code outside the class read the RecyclerView and store or
 * fetch the CategoryAdapter through an activity reference.
 */
package com.star.net.sx.gushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

import unnamed.CategoryAdapter;
import unnamed.ConfigInitializer;
import unnamed.DataCallback;
import unnamed.DataHelper;
import unnamed.FirstBackListener;
import unnamed.MainUtil;

public class GuShiFirstActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "GuShiFirstActivity";
    public static final int DELAY_MILLIS = 15000;
    public TextView categoryTextOne;
    public TextView categoryTextTwo;
    public TextView categoryTextThree;
    public TextView categoryTextFour;
    public long startTime;
    public FrameLayout bannerContainer;
    public RecyclerView recyclerView;
    /**
     * Held only through the static setAdapter and getAdapter; nothing in this class assigns it
     * directly.
     */
    public CategoryAdapter adapter;


    private void bindViews() {
        bannerContainer = findViewById(R.id.banner_container);
        ImageView backIm = findViewById(R.id.btn_back);
        backIm.setOnClickListener(new FirstBackListener(this));
        String title = getIntent().getStringExtra("title");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.ll_detail_xiaohua).setOnClickListener(this);
        findViewById(R.id.ll_detail_daoli).setOnClickListener(this);
        findViewById(R.id.ll_detail_lizhi).setOnClickListener(this);
        findViewById(R.id.ll_detail_guoxue).setOnClickListener(this);

    }

    private void loadData() {
        // The dialog is shown before the async load starts, and this method does not dismiss it.
        showLoadingDialog();
        ConfigInitializer.loadAsync(new DataCallback(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gu_shi_first);
        setStatusBarBlue();
        // bindViews must run before loadData, so that recyclerView and bannerContainer are already
        // set when the callback holding this activity runs.
        bindViews();
        loadData();
        startTime = System.currentTimeMillis();
        MainUtil.logPageView(this, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the banner only when DataHelper's bannerVisible flag is set and the container is
        // still showing.
        if (DataHelper.getInstance().bannerVisible && bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The type codes do not follow row order: the inspirational row sends 3 and the classics
        // row sends 2. GuShiListActivity reads the "gushitype" and "title" keys, so renaming
        // either key here breaks that screen.
        switch (view.getId()) {
            case R.id.ll_detail_xiaohua:
                Intent intent = new Intent(this, GuShiListActivity.class);
                intent.putExtra("gushitype", 0);
                intent.putExtra("title", "笑话趣味故事");
                startActivity(intent);
                break;
            case R.id.ll_detail_daoli:
                Intent intent1 = new Intent(this, GuShiListActivity.class);
                intent1.putExtra("gushitype", 1);
                intent1.putExtra("title", "小故事大道理");
                startActivity(intent1);
                break;
            case R.id.ll_detail_lizhi:
                Intent intent2 = new Intent(this, GuShiListActivity.class);
                intent2.putExtra("gushitype", 3);
                intent2.putExtra("title", "警世励志故事");
                startActivity(intent2);
                break;
            case R.id.ll_detail_guoxue:
                Intent intent3 = new Intent(this, GuShiListActivity.class);
                intent3.putExtra("gushitype", 2);
                intent3.putExtra("title", "国学经典故事");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    public static RecyclerView getRecyclerView(GuShiFirstActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Stores the adapter and returns the same instance, so a caller can assign it and use it in
     * one expression.
     */
    public static CategoryAdapter setAdapter(GuShiFirstActivity activity, CategoryAdapter newAdapter) {
        activity.adapter = newAdapter;
        return activity.adapter;
    }

    public static CategoryAdapter getAdapter(GuShiFirstActivity activity) {
        return activity.adapter;
    }

}
