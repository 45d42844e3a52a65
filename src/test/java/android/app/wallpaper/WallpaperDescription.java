package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and
 * android-all 35 lacks it, so WallpaperManager can't load under SDK 35 without this empty one.
 */
public final class WallpaperDescription {
}
