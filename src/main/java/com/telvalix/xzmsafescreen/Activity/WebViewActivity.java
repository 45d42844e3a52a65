package com.telvalix.xzmsafescreen.Activity;

import android.os.Bundle;
import android.view.View;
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
        TitleBarView mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        WebView mIdWebview = (WebView) findViewById(R.id.id_webview);
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
