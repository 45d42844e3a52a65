package com.telvalix.xzmsafescreen.Util;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {

    /**
     * Apps can't read the IMEI from Android 10 on, so the device's ANDROID_ID stands for it.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
