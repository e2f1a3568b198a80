/*
 * Shows one story, whose title and body come from the "title" and "content" intent extras, and
 * styles it from shared DataHelper settings for text size and evening or day colours. The options
 * menu toggles both settings. Each toggle writes the new state back to DataHelper and retitles its
 * item to the opposite action, so later screens open with the same choice. Back press and the
 * static finishFromCallback leave through finishWithStats, which also runs the rating check. Ad
 * results arrive either as EventBus AdEvents or through onAdResult, and both close the screen with
 * the same code mapping. Static accessors give outside code the private finish path and the banner
 * container.
 */
package com.star.net.sx.gushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.base.widget.SmartScrollView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEvent;
import unnamed.DataHelper;
import unnamed.DetailBackListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Logger;
import androidx.annotation.Nullable;
import unnamed.MainUtil;
import unnamed.ScrollListener;

public class GuShiDetailActivity extends BaseActivity {

    public static final String TAG = "GuShiDetailActivity";
    public String title;
    public String content;
    public TextView titleText;
    public TextView contentText;
    public LinearLayout mainLayout;
    public Toolbar toolbar;
    public FrameLayout bannerContainer;
    /**
     * Set in onCreate and handed to MainUtil.requestRatingIfDue when leaving through
     * finishWithStats.
     */
    public long startTime;
    /**
     * Read from the "needCover" extra; the list screen sets it true for list positions 3 and
     * above.
     */
    public boolean needCover;
    public boolean coverShown;
    /**
     * Gates ad code 2 in both ad handlers; it defaults to false, so code 2 leaves the screen open
     * unless this is set to true.
     */
    public boolean finishWhenDone;
    public boolean closeOnBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuexitiandi);
        setStatusBarLightGray();
        initViews();
        startTime = System.currentTimeMillis();
        MainUtil.logPageView(this, TAG);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Only the back press and finishFromCallback come through here, so only they trigger the
     * rating check; ad and activity-result exits call closeActivity directly and skip it.
     */
    private void finishWithStats() {
        MainUtil.requestRatingIfDue(startTime);
        closeActivity();
    }

    private void finishIfWanted() {
        if (finishWhenDone) {
            closeActivity();
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ImageView backIm = findViewById(R.id.btn_back);
        backIm.setOnClickListener(new DetailBackListener(this));

        title = getIntent().getStringExtra("title");
        needCover = getIntent().getBooleanExtra("needCover", false);
        titleText = findViewById(R.id.tv_title);
        titleText.setText(title);

        content = getIntent().getStringExtra("content");
        contentText = findViewById(R.id.tv_text);
        contentText.setText(content);

        mainLayout = findViewById(R.id.main);
        bannerContainer = findViewById(R.id.banner_container);

        // Sizes are in sp and must match the 20 and 16 used by the menu toggle, or the size would
        // jump when first toggled.
        if (DataHelper.getInstance().isTextActionScaleBig()) {
            contentText.setTextSize(20f);
        } else {
            contentText.setTextSize(16f);
        }

        // Same colour pairs as the evening toggle in onOptionsItemSelected, so both paths must
        // change together.
        if (DataHelper.getInstance().isEveningState()) {
            mainLayout.setBackgroundResource(R.color.grayBlack);
            titleText.setTextColor(getResources().getColor(R.color.whiteLight));
            contentText.setTextColor(getResources().getColor(R.color.whiteLight));
        } else {
            mainLayout.setBackgroundResource(R.color.lightGray);
            titleText.setTextColor(getResources().getColor(R.color.black));
            contentText.setTextColor(getResources().getColor(R.color.black));
        }
        Logger.debug("zkf==>>", "CustomScrollView");
        SmartScrollView scrollView = findViewById(R.id.scroll_content);
        scrollView.setSmartScrollChangedListener(new ScrollListener(this));

    }


    private void K() {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only hides the banner, and only when DataHelper reports bannerVisible; nothing here
        // makes it visible again.
        if (DataHelper.getInstance().bannerVisible && bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Assumes menu_button lists the size item first and the mode item second, because titles
        // are set by index rather than by id.
        getMenuInflater().inflate(R.menu.menu_button, menu);
        // Each title names the action the tap will perform, so it is the opposite of the current
        // state: big text shows the shrink label.
        if (DataHelper.getInstance().isTextActionScaleBig()) {
            menu.getItem(0).setTitle(getResources().getString(R.string.suoxiao_ziti));
        } else {
            menu.getItem(0).setTitle(getResources().getString(R.string.fangda_ziti));
        }

        if (DataHelper.getInstance().isEveningState()) {
            menu.getItem(1).setTitle(getResources().getString(R.string.to_normal_moshi));
        } else {
            menu.getItem(1).setTitle(getResources().getString(R.string.to_yejian_moshi));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case R.id.action_fangda:
                // The direction is chosen from the item's current title, not from DataHelper, so
                // the title set in onCreateOptionsMenu must stay in step with the stored state.
                // Example: with big text the title is suoxiao_ziti, the else branch runs, the text
                // becomes 16, the flag becomes false and the title becomes fangda_ziti.
                if (item.getTitle().equals(getResources().getString(R.string.fangda_ziti)))//字体放大
                {
                    contentText.setTextSize(20.0F);
                    DataHelper.getInstance().setTextActionScaleBig(true);
                    item.setTitle(getResources().getString(R.string.suoxiao_ziti));

                } else {
                    contentText.setTextSize(16.0F);
                    DataHelper.getInstance().setTextActionScaleBig(false);
                    item.setTitle(getResources().getString(R.string.fangda_ziti));
                }
                break;
            case R.id.action_yejian_moshi://变为夜间模式
                // Same title-driven toggle as the size item: the label to_yejian_moshi means the
                // screen is in day mode, so this branch switches to evening colours.
                if (item.getTitle().equals(getResources().getString(R.string.to_yejian_moshi))) {
                    //点击后变为夜间模式
                    DataHelper.getInstance().setEveningState(true);
                    mainLayout.setBackgroundResource(R.color.grayBlack);
                    titleText.setTextColor(getResources().getColor(R.color.whiteLight));
                    contentText.setTextColor(getResources().getColor(R.color.whiteLight));

                    item.setTitle(getResources().getString(R.string.to_normal_moshi));//点击后变为正常模式
                } else {
                    //点击后变为正常模式
                    DataHelper.getInstance().setEveningState(false);
                    mainLayout.setBackgroundResource(R.color.lightGray);
                    titleText.setTextColor(getResources().getColor(R.color.black));
                    contentText.setTextColor(getResources().getColor(R.color.black));
                    item.setTitle(getResources().getString(R.string.to_yejian_moshi));//点击后变为夜间模式
                }
                break;
            default:
                break;
        }
        // Returns true for every item, including unmatched ids, so all selections are treated as
        // handled here.
        return true;
    }


    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so the screen closes only through
        // finishWithStats.
        finishWithStats();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent adEvent) {
        if (adEvent == null) {
            return;
        }
        // Codes -3 and 3 always close the screen, code 2 closes it only when finishWhenDone is
        // set, and any other code is ignored; onAdResult applies the same mapping.
        switch (adEvent.getCode()) {
            case 2:
                finishIfWanted();
                break;
            case -3:
                closeActivity();
                break;
            case 3:
                closeActivity();
                break;
        }
    }

    @Override
    public void onAdResult(int status) {
        // Same mapping as showAdFromMain, for results that arrive without EventBus.
        switch (status) {
            case -3:
                closeActivity();
                break;
            case 2:
                finishIfWanted();
                break;
            case 3:
                closeActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any request that returns result code 4399 closes this screen; requestCode is not
        // checked.
        if (resultCode == 4399) {
            closeActivity();
        }
    }

    public static void finishFromCallback(GuShiDetailActivity activity) {
        activity.finishWithStats();
    }

    public static FrameLayout getBannerContainer(GuShiDetailActivity activity) {
        return activity.bannerContainer;
    }
}
