package com.telvalix.xzmsafescreen.Applive;

import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The app's live wallpaper. Its engine draws the phone's current wallpaper, so the home screen looks
 * unchanged while the app's process stays alive.
 */
public class LiveWallService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.onSurfaceChanged(holder, format, width, height);
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    Drawable drawable = WallpaperManager.getInstance(LiveWallService.this).getDrawable();
                    if (drawable != null) {
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                    }
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
