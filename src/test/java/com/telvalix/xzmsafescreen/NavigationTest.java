/*
 * Walks the screens other than colour choice: FirstActivity's agreement dialog, the three-page
 * guide and its double back press, and the drawer with settings, praise, update, the agreement
 * pages and exit. Links are checked through assertWebPage, which takes the last activity started
 * from the given one, so each link click has to be checked before the next one is made.
 */
package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvalix.xzmsafescreen.AD.ADSDK;
import com.telvalix.xzmsafescreen.Activity.AppSettingActivity;
import com.telvalix.xzmsafescreen.Activity.FirstActivity;
import com.telvalix.xzmsafescreen.Activity.IntroduceActivity;
import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.Activity.WebViewActivity;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

public class NavigationTest extends AppTest {

    /** The page a link opened, checked for its title and url; its back button finishes it. */
    private static void assertWebPage(Activity from, String title, String page) {
        // next reads and removes the last intent this activity started, then builds that activity
        // from it.
        WebViewActivity web = next(from, WebViewActivity.class);
        ViewGroup titleBar = web.findViewById(R.id.id_title_bar);
        // The test takes the title bar's child 1 as its title text and child 0 as its back button.
        assertEquals(title, ((TextView) titleBar.getChildAt(1)).getText().toString());
        // The expected url is ADSDK.HOST plus the page path, so setting the "ad.host" property
        // changes both sides alike.
        assertEquals(ADSDK.HOST + page, shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
        titleBar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementRefusesWithoutTickOpensPagesAndCancelFinishes() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing sure without ticking the box only shows a toast: the dialog stays open and
        // FirstTip stays true.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFirstTip(first));
        dialog.findViewById(R.id.tv_server).performClick();
        assertWebPage(first, "《服务协议》", "/server.html");
        dialog.findViewById(R.id.tv_private).performClick();
        assertWebPage(first, "《隐私政策》", "/private.html");
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes FirstActivity without accepting, so FirstTip is still true.
        assertTrue(first.isFinishing());
        assertTrue(DataUtil.getFirstTip(first));
    }

    @Test
    public void guideShowsThreePagesAndBackTwiceFinishes() {
        IntroduceActivity guide = acceptAgreement();
        ViewGroup indicator = guide.findViewById(R.id.indicator);
        ViewGroup tabs = (ViewGroup) indicator.getChildAt(1);
        assertEquals(3, tabs.getChildCount());
        // The indicator's tabs are labelled by number, and the third reads "3".
        assertEquals("3", ((TextView) tabs.getChildAt(2)).getText().toString());
        // The first back press only warns with a toast; the second, made right after it, finishes
        // the guide.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void drawerMenuItemsAndExit() {
        MainActivity main = startMain();
        ViewGroup titleBar = main.findViewById(R.id.id_title_bar);
        titleBar.getChildAt(0).performClick();
        DrawerLayout drawer = main.findViewById(R.id.id_drawlayout);
        // The drawer opens by an animation. Moving the main looper on one second and calling
        // computeScroll let it settle before isDrawerOpen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Child 2 of the title bar, the menu button, starts AppSettingActivity.
        titleBar.getChildAt(2).performClick();
        next(main, AppSettingActivity.class);

        // The version line is the now_version string followed by "1.0".
        assertEquals(main.getString(R.string.now_version) + "1.0", ((TextView) main.findViewById(R.id.id_version)).getText());
        for (int id : new int[]{R.id.id_zan, R.id.id_bt_zan}) {
            // The toast record is cleared so the second button cannot pass on the first button's
            // toast.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.id_bt_update).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        // The update button opens the store page for this app's package.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        main.findViewById(R.id.id_server).performClick();
        assertWebPage(main, "《服务协议》", "/server.html");
        main.findViewById(R.id.id_private).performClick();
        assertWebPage(main, "《隐私政策》", "/private.html");

        main.findViewById(R.id.id_bt_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs posted work so any effect of cancel has happened; main keeps running.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.id_bt_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The swap allows every permission except exit, which throws instead, so MyApp.exit can
        // run to its end without stopping the test JVM.
        SecurityManager original = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // MyApp.exit ends with System.exit, kept here from ending the test JVM.
        } finally {
            // The previous security manager is put back even if idle throws something other than
            // the expected exception.
            System.setSecurityManager(original);
        }
        // MyApp.exit finished the registered activities before reaching System.exit.
        assertTrue(main.isFinishing());
    }
}
