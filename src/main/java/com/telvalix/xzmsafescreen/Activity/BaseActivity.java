package com.telvalix.xzmsafescreen.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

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
}
