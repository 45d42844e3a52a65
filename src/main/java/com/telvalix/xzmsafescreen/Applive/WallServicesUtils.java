package com.telvalix.xzmsafescreen.Applive;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

/**
 * Starts and stops the app's live wallpaper, LiveWallService, which keeps the app's process alive.
 */
public class WallServicesUtils {
    private static final WallServicesUtils ourInstance = new WallServicesUtils();

    public static WallServicesUtils getInstance() {
        return ourInstance;
    }

    private WallServicesUtils() {
    }

    /**
     * Opens the system's live-wallpaper chooser on LiveWallService.
     */
    public void startWallService(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, LiveWallService.class));
        context.startActivity(intent);
    }

    /**
     * Clears the wallpaper, which ends a live one.
     */
    public void stopWallService(Context context) {
        try {
            WallpaperManager.getInstance(context).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isLiveWallpaperRunning(Context context, String packageName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getPackageName().equals(packageName);
    }
}
