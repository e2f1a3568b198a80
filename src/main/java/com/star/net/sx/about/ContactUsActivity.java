/*
 * Shows the contact screen. onCreate inflates the layout, tints the status bar and wires the back
 * image to BackButtonListener and the rights button to RightsButtonListener, each built with this
 * activity. The static helpers read and write count and agreed on a given instance, so code
 * outside the class can share that state with the screen.
 */
package com.star.net.sx.about;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.star.net.sx.R;

import unnamed.BackButtonListener;
import unnamed.RightsButtonListener;
import unnamed.StatusBarUtil;

/**
 * - 联系我们
 * <p>
 * Screen that shows contact details and opens the rights page from its button; the status bar is
 * tinted blue to match the layout.
 */
public class ContactUsActivity extends AppCompatActivity{
    public static final String TAG = "ContactUsActivity";
    public Button rightsButton;
    public int count;
    public boolean agreed = false;

    public static int getCount(ContactUsActivity activity) {
        return activity.count;
    }

    // 返回自增前的值
    public static int incrementCount(ContactUsActivity activity) {
        return activity.count++;
    }

    public static boolean isAgreed(ContactUsActivity activity) {
        return activity.agreed;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setAgreed(ContactUsActivity activity, boolean agreed) {
        activity.agreed = agreed;
        return agreed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);

        initStatusBar();

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackButtonListener(this));

        // Kept in a public field, unlike the back image, so it can still be reached after onCreate
        // returns.
        rightsButton = findViewById(R.id.btn_quanyi);

        rightsButton.setOnClickListener(new RightsButtonListener(this));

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
        // Light mode is set before the color, and its result is ignored here, so no fallback color
        // is applied when light mode is unavailable.
        StatusBarUtil.setLightMode(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.blueBackground));
    }

}
