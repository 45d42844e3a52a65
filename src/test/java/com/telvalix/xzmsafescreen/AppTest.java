package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.telvalix.xzmsafescreen.Activity.FirstActivity;
import com.telvalix.xzmsafescreen.Activity.IntroduceActivity;
import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.App.ScreenColorViewSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Runs the app from its start, FirstActivity, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void tearDown() {
        MyApp.getInstance().stopTimer();
        EventBus.getDefault().unregister(MyApp.getInstance());
        ScreenColorViewSDK.getInstance().hide();
    }

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** First run: ticks the agreement's box and accepts it, which leads to the guide. */
    protected static IntroduceActivity acceptAgreement() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.id_checkbox).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        return next(first, IntroduceActivity.class);
    }

    /** First run: accepts the agreement, goes through the guide and on to MainActivity. */
    protected static MainActivity startMain() {
        IntroduceActivity guide = acceptAgreement();
        ((ViewPager) guide.findViewById(R.id.id_viewpager)).setCurrentItem(2);
        guide.findViewById(R.id.id_start).performClick();
        return next(next(guide, FirstActivity.class), MainActivity.class);
    }

    /** startMain with the overlay permission granted and the overlay switched on. */
    protected static MainActivity startMainWithOverlayOn() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = startMain();
        main.findViewById(R.id.id_power).performClick();
        return main;
    }

    /** The overlay window shown last, or null. */
    protected static View overlay() {
        WindowManager windowManager = (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        View overlay = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlay = view;
            }
        }
        return overlay;
    }
}
