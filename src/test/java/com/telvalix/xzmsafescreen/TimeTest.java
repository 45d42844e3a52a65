package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.Activity.TimeListActivity;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.Bean.TimeBean;
import com.telvalix.xzmsafescreen.Bean.TimeBeanSqlUtil;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTest extends AppTest {

    private static void addPeriod(long fromNowMs, long lengthMs, String color) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String start = format.format(new Date(System.currentTimeMillis() + fromNowMs));
        String end = format.format(new Date(System.currentTimeMillis() + fromNowMs + lengthMs));
        TimeBeanSqlUtil.getInstance().add(new TimeBean(0, start, end,
                MyApp.getInstance().parseTime(start), MyApp.getInstance().parseTime(end), color));
    }

    /** Runs the main looper until the overlay has the colour, for at most 5 s of real time. */
    private static void awaitOverlayColor(int color) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (overlay() != null && ((ColorDrawable) overlay().getBackground()).getColor() == color) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("overlay never took colour " + Integer.toHexString(color));
    }

    @Test
    public void scheduleShowsEachPeriodsColourThenTheChosenOne() throws Exception {
        MainActivity main = startMainWithOverlayOn();
        addPeriod(1000, 2000, "#112233");
        addPeriod(4000, 2000, "#445566");
        main.findViewById(R.id.id_time_checkbox).performClick();
        assertTrue(DataUtil.getUseTime(main));
        int chosen = main.getResources().getColor(R.color.color1);
        awaitOverlayColor(0xFF112233);
        awaitOverlayColor(chosen);
        awaitOverlayColor(0xFF445566);
        awaitOverlayColor(chosen);
    }

    @Test
    public void listAddsAndDeletesPeriods() {
        MainActivity main = startMain();
        main.findViewById(R.id.id_time_value).performClick();
        TimeListActivity list = next(main, TimeListActivity.class);
        list.findViewById(R.id.id_add).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePickerDialog endDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        endDialog.updateTime(9, 30);
        endDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).setText("#00ff00");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TimeBean saved = TimeBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals("08:00:00", saved.getTimeStart());
        assertEquals(MyApp.getInstance().parseTime("09:30:00"), saved.getTimeEndLong());
        assertEquals("#00FF00", saved.getColor());
        ListView listView = list.findViewById(R.id.id_listview);
        assertEquals(1, listView.getCount());
        main.onResume();
        assertTrue(((TextView) main.findViewById(R.id.id_time_value)).getText().toString().contains("1"));

        shadowOf(listView).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, listView.getCount());
        assertTrue(TimeBeanSqlUtil.getInstance().searchAll().isEmpty());
    }
}
