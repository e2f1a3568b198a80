/*
 * Displays one article's HTML body as styled text, with menu toggles for text size and an evening
 * colour scheme, and closes itself on certain ad result codes. initViews reads fileName,
 * needCover, needAd, xuexiType and contentIndex from the Intent; fileName becomes the title, and
 * MainUtil.getItemByType(xuexiType, contentIndex) supplies the HTML. Text size and colours follow
 * two flags in the DataHelper singleton, and the options menu both reads and writes those flags,
 * so a choice made here applies wherever they are read next. The startTime recorded in onCreate is
 * handed to MainUtil.requestRatingIfDue when the user backs out. Ad results arrive through
 * onAdResult or an EventBus AdEvent, and both use the same code mapping.
 */
package com.star.net.sx.xuexi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

import androidx.annotation.Nullable;
import unnamed.Logger;
import unnamed.XueXiTianDiBackClickListener;
import unnamed.XueXiTianDiScrollListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DataHelper;
import unnamed.AdEvent;
import unnamed.MainUtil;

public class XueXiTianDiActivity extends BaseActivity {

    public static final String TAG = "XueXiTianDiActivity";

    public Toolbar toolbar;
    public LinearLayout mainLayout;
    public TextView textView, titleText;
    public String fileName, plainText;
    public FrameLayout bannerContainer;
    public boolean ready;
    public boolean needAd;

    public boolean needCover;

    /**
     * Wall-clock milliseconds taken after the views are built; recordAndFinish passes it to
     * MainUtil.requestRatingIfDue when the page is left.
     */
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuexitiandi);
        setStatusBarLightGray();
        initViews();
        MainUtil.logPageView(this, TAG);
        startTime = System.currentTimeMillis();
    }

    /**
     * 初始化视图并显示文章内容
     */
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        bannerContainer = findViewById(R.id.banner_container);
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new XueXiTianDiBackClickListener(this));

        fileName = getIntent().getStringExtra("fileName");
        needCover = getIntent().getBooleanExtra("needCover", false);
        needAd = getIntent().getBooleanExtra("needAd", false);

        titleText = findViewById(R.id.tv_title);
        titleText.setText(fileName);
        textView = findViewById(R.id.tv_text);
        mainLayout = findViewById(R.id.main);
        // Both default to -1 when the extras are missing and are passed to getItemByType
        // unchanged.
        int xuexitype = getIntent().getIntExtra("xuexiType", -1);
        int contentIndex = getIntent().getIntExtra("contentIndex", -1);

        String itemByType = MainUtil.getItemByType(xuexitype, contentIndex);

        // The article is HTML; plainText keeps the rendered text as a plain string with the markup
        // spans dropped.
        textView.setText(Html.fromHtml(itemByType));
        plainText = textView.getText().toString();
        // 设置字体大小
        if (DataHelper.getInstance().isTextActionScaleBig()) {
            textView.setTextSize(20);
        } else {
            textView.setTextSize(16);
        }
        // Evening state gives a grayBlack background with whiteLight title and body; otherwise the
        // background is lightGray with black text. onOptionsItemSelected repeats these exact
        // colour pairs, so both places must change together.
        if (DataHelper.getInstance().isEveningState()) {
            mainLayout.setBackgroundResource(R.color.grayBlack);
            titleText.setTextColor(getResources().getColor(R.color.whiteLight));
            textView.setTextColor(getResources().getColor(R.color.whiteLight));
        } else {
            mainLayout.setBackgroundResource(R.color.lightGray);
            titleText.setTextColor(getResources().getColor(R.color.black));
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        Logger.debug("zkf==>>", "CustomScrollView");
        SmartScrollView scrollView = findViewById(R.id.scroll_content);
        scrollView.setSmartScrollChangedListener(new XueXiTianDiScrollListener(this));
    }

    /**
     * Menu items are addressed by position: index 0 gets the font-size title and index 1 the
     * evening-mode title, so the item order in menu_button must match. Each title names the action
     * the next tap will perform, derived from the current DataHelper flags.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_button, menu);
        // 设置按钮标题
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
        int id = item.getItemId();

        // Each toggle decides its direction by comparing the item's current title with a string
        // resource, so the title carries the state. For example, on action_fangda a title equal to
        // fangda_ziti enlarges the text to 20; any other title shrinks it to 16.
        switch (id) {
            case R.id.action_yejian_moshi:
                if (item.getTitle().equals(getResources().getString(R.string.to_yejian_moshi))) {
                    // The flag is written to the shared DataHelper, so the next menu creation and
                    // other pages see the new mode.
                    DataHelper.getInstance().setEveningState(true);
                    mainLayout.setBackgroundResource(R.color.grayBlack);
                    titleText.setTextColor(getResources().getColor(R.color.whiteLight));
                    textView.setTextColor(getResources().getColor(R.color.whiteLight));
                    item.setTitle(getResources().getString(R.string.to_normal_moshi));
                } else {
                    DataHelper.getInstance().setEveningState(false);
                    mainLayout.setBackgroundResource(R.color.lightGray);
                    titleText.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextColor(getResources().getColor(R.color.black));
                    item.setTitle(getResources().getString(R.string.to_yejian_moshi));
                }
                break;
            case R.id.action_fangda:
                if (item.getTitle().equals(getResources().getString(R.string.fangda_ziti))) {
                    textView.setTextSize(20);
                    DataHelper.getInstance().setTextActionScaleBig(true);
                    item.setTitle(getResources().getString(R.string.suoxiao_ziti));
                } else {
                    textView.setTextSize(16);
                    DataHelper.getInstance().setTextActionScaleBig(false);
                    item.setTitle(getResources().getString(R.string.fangda_ziti));
                }
                break;
        }

        // Returns true for every item, including IDs not handled above.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4399 closes the page; all other results are ignored.
        if (resultCode == 4399) {
            finishActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the list pages, the banner is hidden here without first checking whether it is
        // visible.
        if (DataHelper.getInstance().bannerVisible) {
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
     * 返回时记录停留时间并关闭页面
     */
    @Override
    public void onBackPressed() {
        // Back press goes through recordAndFinish, so the stay measured from startTime reaches
        // requestRatingIfDue before the page finishes.
        recordAndFinish();
    }

    private void recordAndFinish() {
        MainUtil.requestRatingIfDue(startTime);
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Static entry point that lets code outside the class close the page the same way the back
     * press does, since recordAndFinish is private.
     */
    public static void closePage(XueXiTianDiActivity activity) {
        activity.recordAndFinish();
    }

    public static FrameLayout getBannerContainer(XueXiTianDiActivity activity) {
        return activity.bannerContainer;
    }

    /**
     * 按回调结果关闭页面
     */
    @Override
    public void onAdResult(int adCode) {
        // Codes -3 and 3 close the page, code 2 closes it only when needAd is true, and any other
        // code is ignored. showAdFromMain applies the same mapping to EventBus events.
        switch (adCode) {
            case -3:
                finishActivity();
                break;
            case 2:
                finishIfNeedAd();
                break;
            case 3:
                finishActivity();
                break;
        }
    }

    private void finishIfNeedAd() {
        // 如果跳转需要广告，则关闭页面
        if (needAd) {
            finishActivity();
        }
    }


    /**
     * 广告的回调事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdFromMain(AdEvent adEvent) {
        // Delivered on the main thread, and only while this object is registered with EventBus; a
        // null event is ignored.
        if (adEvent == null) {
            return;
        }
        switch (adEvent.getCode()) {
            case -3:
                finishActivity();
                break;
            case 2:
                finishIfNeedAd();
                break;
            case 3:
                finishActivity();
                break;
        }
    }

    private void noOp() {}

}
