package com.telvalix.xzmsafescreen.AD;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK: no ad is shown here. showAD calls back at once. HOST, the server of the
 * agreement pages, is the setting "ad.host" (a system property) and points at this machine by
 * default.
 */
public class ADSDK {
    public static String nowCheckVersion = "XM1.0";
    public static boolean mIsGDT = false;
    public static String HOST = System.getProperty("ad.host", "http://localhost:8080");

    private static final ADSDK ourInstance = new ADSDK();
    private Application mApplication;

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(true);
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
