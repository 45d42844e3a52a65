package com.telvalix.xzmsafescreen.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsafescreen.App.MyApp;

/**
 * Base of the app's screens. Each one is registered with MyApp, so that MyApp.exit finishes them
 * all.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    /**
     * The title bar's back button finishes this screen.
     */
    protected void setBackFinish(TitleBarView titleBarView) {
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
    }
}
