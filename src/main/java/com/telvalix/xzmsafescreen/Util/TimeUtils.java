package com.telvalix.xzmsafescreen.Util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The time now as "HH:mm:ss", the form MyApp.parseTime reads.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }
}
