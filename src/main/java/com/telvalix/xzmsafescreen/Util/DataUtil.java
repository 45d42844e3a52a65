/*
 * Reads and writes the app's settings in one private SharedPreferences file named "DataUtil", and
 * each getter returns its default while the key is unset. Setters use apply, which updates memory
 * at once and writes the file in the background. The key strings are what is stored on the device:
 * changing a spelling such as "FisrtTip" or "Alpah" would lose values saved under the old key.
 */
package com.telvalix.xzmsafescreen.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings.
 */
public class DataUtil {

    /**
     * Each call looks the file up by name; Android hands back the same SharedPreferences instance
     * for the same name within a process.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /**
     * True until the agreement is accepted.
     */
    public static boolean getFirstTip(Context context) {
        return sp(context).getBoolean("FisrtTip", true);
    }

    public static void setFirstTip(Context context, boolean value) {
        sp(context).edit().putBoolean("FisrtTip", value).apply();
    }

    public static boolean getHasShowGuide(Context context) {
        return sp(context).getBoolean("HasShowGuide", false);
    }

    public static void setHasShowGuide(Context context, boolean value) {
        sp(context).edit().putBoolean("HasShowGuide", value).apply();
    }

    public static boolean getShowScreen(Context context) {
        return sp(context).getBoolean("ShowScreen", false);
    }

    public static void setShowScreen(Context context, boolean value) {
        sp(context).edit().putBoolean("ShowScreen", value).apply();
    }

    /**
     * The overlay's opacity in percent.
     */
    public static int getAlpha(Context context) {
        // The default 30 gives the overlay an opacity of 0.3, as MainScreenTest expects.
        return sp(context).getInt("Alpah", 30);
    }

    public static void setAlpha(Context context, int value) {
        sp(context).edit().putInt("Alpah", value).apply();
    }

    /**
     * The chosen page: 0 to 6 a preset colour, 7 the custom one.
     */
    public static int getChosePosition(Context context) {
        // The default 0 selects the first preset colour.
        return sp(context).getInt("ChosePosition", 0);
    }

    public static void setChosePosition(Context context, int value) {
        sp(context).edit().putInt("ChosePosition", value).apply();
    }

    /**
     * The custom colour as "#RRGGBB".
     */
    public static String getEditColor(Context context) {
        // This default is what callers pass to Color.parseColor until a custom colour is saved.
        return sp(context).getString("EditColor", "#FF9800");
    }

    public static void setEditColor(Context context, String value) {
        sp(context).edit().putString("EditColor", value).apply();
    }

    public static boolean getUseTime(Context context) {
        return sp(context).getBoolean("UseTime", false);
    }

    public static void setUseTime(Context context, boolean value) {
        sp(context).edit().putBoolean("UseTime", value).apply();
    }

    public static boolean getCutNotic(Context context) {
        return sp(context).getBoolean("CutNotic", false);
    }

    public static void setCutNotic(Context context, boolean value) {
        sp(context).edit().putBoolean("CutNotic", value).apply();
    }
}
