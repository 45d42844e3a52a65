/*
 * Drives MainActivity under Robolectric, starting from AppTest's first-run helpers, and after each
 * tap checks the overlay window and the settings saved by DataUtil. Four behaviours are covered:
 * the power button toggles the overlay only when the overlay permission is granted; swatches and
 * pager swipes choose the colour page and keep it over a restart; the custom-colour dialog accepts
 * a full "#RRGGBB" and rejects a shorter one; and the seek bar sets the opacity of the overlay and
 * of every preview page.
 */
package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

public class MainScreenTest extends AppTest {

    /**
     * Resolves a colour resource to an int so it can be compared with the overlay's ColorDrawable.
     */
    private static int color(int resID) {
        return MyApp.getContext().getResources().getColor(resID);
    }

    /**
     * overlay() returns null while nothing is shown, so this is only called after the overlay has
     * been switched on.
     */
    private static int overlayColor() {
        return ((ColorDrawable) overlay().getBackground()).getColor();
    }

    @Test
    public void powerTogglesOverlayWithPermission() {
        // Without this call Robolectric reports no overlay permission, the case the next test
        // relies on.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.id_tip_layout).getVisibility());
        assertNull(overlay());
        main.findViewById(R.id.id_power).performClick();
        assertTrue(DataUtil.getShowScreen(main));
        // With no page saved yet, position 0 is chosen, so the overlay shows color1. The default
        // 30 percent gives 0.3 opacity.
        assertEquals(color(R.color.color1), overlayColor());
        assertEquals(0.3f, overlay().getAlpha(), 0.001f);
        main.findViewById(R.id.id_power).performClick();
        assertFalse(DataUtil.getShowScreen(main));
        assertNull(overlay());
    }

    @Test
    public void powerAndTipOpenPermissionScreenWithoutPermission() {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_tip_layout).getVisibility());
        // Both the switch and the tip row open the system permission screen.
        // getNextStartedActivity removes each intent it reads, so each pass checks the intent of
        // its own click.
        for (int id : new int[]{R.id.id_power, R.id.id_tip_layout}) {
            main.findViewById(id).performClick();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        }
        assertFalse(DataUtil.getShowScreen(main));
        assertNull(overlay());
    }

    @Test
    public void swatchAndSwipeChooseColourKeptOverRestart() {
        MainActivity main = startMainWithOverlayOn();
        main.findViewById(R.id.bg_color03).performClick();
        // bg_color03 is the third swatch, which is position 2 counted from 0. Only its tick shows.
        assertEquals(2, DataUtil.getChosePosition(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg_color03_done).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bg_color01_done).getVisibility());
        assertEquals(color(R.color.color3), overlayColor());
        ((ViewPager) main.findViewById(R.id.id_view_pager)).setCurrentItem(4);
        // Swiping the pager to page 4 saves that position and recolours the overlay to color5, and
        // the swatch tick moves off bg_color03.
        assertEquals(4, DataUtil.getChosePosition(main));
        assertEquals(View.GONE, main.findViewById(R.id.bg_color03_done).getVisibility());
        assertEquals(color(R.color.color5), overlayColor());

        // A new MainActivity reads the saved page back and shows page 4 and its tick.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, ((ViewPager) again.findViewById(R.id.id_view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, again.findViewById(R.id.bg_color05_done).getVisibility());
        // The overlay is still on from startMainWithOverlayOn, so this click turns it off.
        again.findViewById(R.id.id_power).performClick();
        assertFalse(DataUtil.getShowScreen(again));
        assertNull(overlay());

        // A schedule switched on stays on when the saved page comes back at the next start.
        again.findViewById(R.id.id_time_checkbox).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Settings are shared across the app, so reading them through the first activity still
        // sees the value.
        assertTrue(DataUtil.getUseTime(main));
    }

    @Test
    public void customColourIsPickedSavedAndShown() {
        MainActivity main = startMainWithOverlayOn();
        main.findViewById(R.id.bg_color_edit).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hex = (EditText) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // Five hex digits are rejected: the dialog stays open and the saved colour keeps its
        // default "#FF9800".
        hex.setText("#12345");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(picker.isShowing());
        assertEquals("#FF9800", DataUtil.getEditColor(main));
        hex.setText("#123456");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(picker.isShowing());
        assertEquals("#123456", DataUtil.getEditColor(main));
        // Saving a custom colour moves the pager to page 7, the colorEdit page.
        assertEquals(7, ((ViewPager) main.findViewById(R.id.id_view_pager)).getCurrentItem());
        // The custom swatch is tinted with SRC_ATOP. A six-digit "#123456" parses with full alpha,
        // giving 0xFF123456 for both the tint and the overlay.
        assertEquals(new PorterDuffColorFilter(0xFF123456, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) main.findViewById(R.id.bg_color_bg)).getColorFilter());
        assertEquals(0xFF123456, overlayColor());
    }

    @Test
    public void seekbarSetsOpacityOfOverlayAndPreviews() {
        MainActivity main = startMainWithOverlayOn();
        ((SeekBar) main.findViewById(R.id.id_seekbar)).setProgress(70);
        // Progress 70 is saved as 70 percent and becomes 0.7 on the overlay.
        assertEquals(70, DataUtil.getAlpha(main));
        assertEquals(0.7f, overlay().getAlpha(), 0.001f);
        ViewGroup pager = main.findViewById(R.id.id_view_pager);
        // Guards the loop below, which would pass without checking anything if the pager had no
        // pages.
        assertTrue(pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals(0.7f, pager.getChildAt(i).getAlpha(), 0.001f);
        }
    }
}
