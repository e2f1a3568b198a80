/*
 * Forwards straight to the main screen and finishes at once, so this screen does not stay in the
 * back stack.
 */
package com.star.net.sx.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.star.net.sx.main.activity.MainActivity;

/**
 * Leads on to the main screen.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
