/*
 * Loads the address passed in the "url" intent extra into a WebView, shows the loading dialog and
 * hands page callbacks to a WebClient built with this activity.
 */
package com.star.net.sx.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

import unnamed.WebClient;

public class WebviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_webview);


        Intent intent = getIntent();

        String url = intent.getStringExtra("url");

        WebView webView = findViewById( R.id.wv_webview);

        webView.loadUrl(url);

        showLoadingDialog();

        webView.setWebViewClient(new WebClient(this));
    }
}
