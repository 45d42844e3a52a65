/*
 * Shows the saved timed periods in a list, each row as "start - end" beside a square of its
 * colour, and lets the user delete one by tapping it and confirming, or add one through the add
 * button. Adding chains three dialogs in order: start time, end time, then colour. Only the colour
 * callback writes to TimeBeanSqlUtil. After each add or delete, showListView reloads every row
 * from the database and sets a new adapter, so row positions and mTimeBeanList stay in step.
 */
package com.telvalix.xzmsafescreen.Activity;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.Bean.TimeBean;
import com.telvalix.xzmsafescreen.Bean.TimeBeanSqlUtil;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.DataUtil;
import com.telvalix.xzmsafescreen.Util.LayoutDialogUtil;

import java.util.List;

/**
 * The timed periods: lists them, adds one (start, end, colour) and deletes one after a confirm.
 */
public class TimeListActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    /**
     * The same list is handed to the adapter, so a clicked row's position indexes it directly;
     * showListView replaces it on each reload.
     */
    private List<TimeBean> mTimeBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_time_list);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        setBackFinish(mIdTitleBar);
        findViewById(R.id.id_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime();
            }
        });
        mIdListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LayoutDialogUtil.showSureDialog(TimeListActivity.this, "温馨提示", "是否删除该时段?", true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    // The row is deleted by its database id, not its position. The
                                    // reload that follows shifts the positions of the rows after
                                    // it.
                                    TimeBeanSqlUtil.getInstance().delete(mTimeBeanList.get(position).getId());
                                    showListView();
                                }
                            }
                        }, false);
            }
        });
        showListView();
    }

    private void showListView() {
        // Rows come back ordered by start time, so a newly added period shows at its sorted place
        // rather than at the end.
        mTimeBeanList = TimeBeanSqlUtil.getInstance().searchAll();
        mIdListview.setAdapter(new ArrayAdapter<TimeBean>(this, android.R.layout.simple_list_item_1, mTimeBeanList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                TimeBean timeBean = getItem(position);
                textView.setText(timeBean.getTimeStart() + " - " + timeBean.getTimeEnd());
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else, here while the row is drawn.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(timeBean.getColor()));
                // A drawable given through setCompoundDrawables is drawn at its own bounds, so
                // without them it has no size; 0..60 makes a 60-pixel square.
                colorDrawable.setBounds(0, 0, 60, 60);
                textView.setCompoundDrawables(colorDrawable, null, null, null);
                textView.setCompoundDrawablePadding(24);
                return textView;
            }
        });
    }

    /**
     * Asks for the start time, then the end time, then the colour, and saves the period.
     */
    private void addTime() {
        // The first picker opens at 08:00 in 24-hour mode, and the end picker opens at the chosen
        // start. Start and end are not compared, so a period such as 22:00 to 06:00 is saved as
        // given.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, final int startHour, final int startMinute) {
                new TimePickerDialog(TimeListActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, final int endHour, final int endMinute) {
                        // The colour picker opens on the custom colour saved in DataUtil,
                        // "#FF9800" if none was set.
                        int colorNow = Color.parseColor(DataUtil.getEditColor(MyApp.getContext()));
                        YYColorPickerSDK.getInstance().choseColor(TimeListActivity.this, colorNow, true,
                                new YYColorPickerSDK.OnColorListener() {
                                    @Override
                                    public void result(int colorInt, String colorHex) {
                                        // %02d pads to two digits and the seconds are fixed at
                                        // zero, for example 7 and 5 give "07:05:00", the text
                                        // handed to parseTime and stored.
                                        @SuppressLint("DefaultLocale") String start = String.format("%02d:%02d:00", startHour, startMinute);
                                        @SuppressLint("DefaultLocale") String end = String.format("%02d:%02d:00", endHour, endMinute);
                                        // The id 0 is not written, because add leaves the id
                                        // column out and SQLite assigns the key.
                                        TimeBeanSqlUtil.getInstance().add(new TimeBean(0, start, end,
                                                MyApp.getInstance().parseTime(start), MyApp.getInstance().parseTime(end), colorHex));
                                        showListView();
                                    }
                                });
                    }
                }, startHour, startMinute, true).show();
            }
        }, 8, 0, true).show();
    }
}
