/*
 * Shows the first-run consent screen for the user agreement and the privacy policy, or forwards to
 * GuideActivity when DataHelper already records acceptance. Otherwise it styles the status bar,
 * titles the page with the app name, wires the four text views to their click listeners and logs a
 * page view.
 */
package com.star.net.sx.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.star.net.sx.R;
import com.star.net.sx.guide.GuideActivity;

import unnamed.AgreeClickListener;
import unnamed.DataHelper;
import unnamed.DisagreeClickListener;
import unnamed.MainUtil;
import unnamed.PrivacyClickListener;
import unnamed.StatusBarUtil;
import unnamed.UserAgreementClickListener;

public class PrivacyProtocolActivity extends AppCompatActivity {
    public static final String TAG = "PrivacyProtocolActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);

        // Users who already accepted the privacy terms go straight to the guide screen; this
        // activity finishes before its views and page logging are set up.
        if (DataHelper.getInstance().isPrivateProtectEnsured()) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }


        setStatusBarStyle();

        TextView title = findViewById(R.id.tv_title);
        title.setText("欢迎使用《" + MainUtil.getAppName() + "》");

        View yonghu = findViewById(R.id.tv_yonghu);
        yonghu.setOnClickListener(new UserAgreementClickListener(this));

        View yinsi = findViewById(R.id.tv_yinsi);
        yinsi.setOnClickListener(new PrivacyClickListener(this));

        View agree = findViewById(R.id.tv_agree);
        agree.setOnClickListener(new AgreeClickListener(this));

        View disagree = this.findViewById(R.id.tv_disagree);
        disagree.setOnClickListener(new DisagreeClickListener(this));

        MainUtil.logPageView(this, "PrivacyProtocolActivity");
    }

    /**
     * super is not called, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Light mode is turned on for the status bar, which is then tinted with the blueBackground
     * color that MainActivity also uses for the selected tab's text.
     */
    public void setStatusBarStyle() {
        StatusBarUtil.setLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }
}
