package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.telvalix.xzmsafescreen.Activity.AppSettingActivity;
import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.App.NoticEnum;
import com.telvalix.xzmsafescreen.Applive.LiveWallService;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

public class SettingTest extends AppTest {

    private static AppSettingActivity openSettings() {
        MainActivity main = startMain();
        ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        return next(main, AppSettingActivity.class);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Taps a view of the posted notification, as the notification shade would. */
    private static void tapNotification(int viewID) {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = notifications().getNotification(NoticEnum.CutNotic.getNoticID());
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(viewID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeSwitchPostsTheToolWhoseViewsWork() {
        ShadowSettings.setCanDrawOverlays(true);
        AppSettingActivity setting = openSettings();
        CheckBox notic = setting.findViewById(R.id.id_notic_layout);
        notic.performClick();
        assertTrue(DataUtil.getCutNotic(setting));
        tapNotification(R.id.id_switch_layout);
        assertTrue(DataUtil.getShowScreen(setting));
        assertNotNull(overlay());
        tapNotification(R.id.bt_home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        notic.performClick();
        assertFalse(DataUtil.getCutNotic(setting));
        assertEquals(0, notifications().size());
        notic.performClick();
        tapNotification(R.id.id_close);
        assertFalse(DataUtil.getCutNotic(setting));
        assertEquals(0, notifications().size());

        // Without notification permission the switch opens the system's settings and stays off.
        notifications().setNotificationsEnabled(false);
        notic.performClick();
        assertFalse(notic.isChecked());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void safeSwitchAsksStorageThenOpensLiveWallpaperChooser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettingActivity setting = openSettings();
        CheckBox safe = setting.findViewById(R.id.id_safe_layout);
        assertFalse(safe.isChecked());
        safe.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER_COMPONENT);
        safe.performClick();
        safe.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        ComponentName wallpaper = new ComponentName(app, LiveWallService.class);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(wallpaper, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        WallpaperManager.getInstance(app).setWallpaperComponent(wallpaper);
        setting.onResume();
        assertTrue(safe.isChecked());

        // Robolectric's WallpaperManager keeps the component through clear(), so only the switch shows it.
        safe.performClick();
        assertFalse(safe.isChecked());
    }
}
