/*
 * Shows the user agreement. onCreate sets the layout, tints the status bar blue, builds the
 * heading from the app name and wires the back image to UserAgreeBackListener with this activity.
 * It then fills the body from a fixed text constant. The lifecycle overrides only call super.
 */
package com.star.net.sx.about;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.star.net.sx.R;

import unnamed.MainUtil;
import unnamed.StatusBarUtil;
import unnamed.TextConstants;
import unnamed.UserAgreeBackListener;

/**
 * - 用户协议
 * <p>
 * Screen that shows the user agreement text under a heading built from the app name.
 */
public class UseAgreesActivity extends AppCompatActivity {
    public static final String TAG = "UseAgreesActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_agree);

        initStatusBar();


        TextView agreeName = findViewById(R.id.tv_agree_name);
        // For an app name X the heading reads 《X》用户协议.
        agreeName.setText("《"+MainUtil.getAppName()+"》用户协议");

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new UserAgreeBackListener(this));



        TextView tvAgreementContent = findViewById(R.id.tv_content);
        // The body comes from a constant, so every opening shows the same text whatever the app
        // name is.
        tvAgreementContent.setText(TextConstants.PrefKeysAndAgreement.userAgreementText);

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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initStatusBar() {
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.blueBackground));
    }

}
