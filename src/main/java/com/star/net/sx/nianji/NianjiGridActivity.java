/*
 * Shows a scrolling two-column grid of the volumes returned by MainUtil.getTextbookVolumes(), with
 * a title, back button and a tv_selected button, and logs a page view once the views are built.
 * Clicks are handled by listener objects that each receive this activity. Every exit path, whether
 * the back key or finishFromOutside, goes through finishWithResult, so the caller always receives
 * result code 2201.
 */
package com.star.net.sx.nianji;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

import unnamed.MainUtil;
import unnamed.NianjiAdapter;
import unnamed.NianjiBackListener;
import unnamed.NianjiItemListener;
import unnamed.SelectClickListener;

public class NianjiGridActivity extends BaseActivity {
    public static final String TAG = "NianjiGridActivity";
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianji_select);
        setStatusBarLessGrayBlack();
        initView();
        MainUtil.logPageView(this, TAG);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it routes through finishWithResult so the back key also delivers
        // result 2201 instead of a plain cancel.
        finishWithResult();
    }

    private void finishWithResult() {
        // The result must be set before finish() so that it reaches the caller's onActivityResult.
        setResult(2201);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Lets code that holds this activity, such as the listener objects, close it with the same
     * 2201 result as the back key.
     */
    public static void finishFromOutside(NianjiGridActivity activity) {
        activity.finishWithResult();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new NianjiBackListener(this));
        bannerContainer = findViewById(R.id.banner_container);
        ((TextView) findViewById(R.id.tv_title)).setText("切换年级");
        findViewById(R.id.tv_selected).setOnClickListener(new SelectClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The adapter's item clicks go to NianjiItemListener, which receives this activity so it
        // can act on the screen.
        NianjiAdapter nianjiAdapter = new NianjiAdapter(this, MainUtil.getTextbookVolumes());
        nianjiAdapter.setOnItemClickListener(new NianjiItemListener(this));
        // Two columns per row, so volumes are laid out in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Rows stack downward with two cells each, so 5 volumes fill 3 rows and the last row has
        // one cell.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(nianjiAdapter);
    }
}
