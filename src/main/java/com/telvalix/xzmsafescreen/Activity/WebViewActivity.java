package com.telvalix.xzmsafescreen.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsafescreen.R;

/**
 * Shows the page of the extra "url" under a title bar with the extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_webview);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        setBackFinish(titleBar);
        WebView webView = findViewById(R.id.id_webview);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
