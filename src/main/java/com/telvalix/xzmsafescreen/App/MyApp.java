/*
 * Runs process-wide setup and a once-per-second check that turns the colour overlay on and off by
 * time period. startInit sets up the libraries, the screen size, the period database, HTTP and
 * ads. checkTime starts or stops the timer. The timer thread reads every stored period and only
 * posts UserTimeBean events. onMessageEvent, registered in onCreate and run on the main thread,
 * sets mTimeBeanNow and drives ScreenColorViewSDK. mTimeBeanNow is the shared state: showView
 * reads it for the period colour, and the timer's in-range check posts a start only while it is
 * null.
 */
package com.telvalix.xzmsafescreen.App;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yynoticlibrary.YYNoticSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmsafescreen.AD.ADSDK;
import com.telvalix.xzmsafescreen.Bean.TimeBean;
import com.telvalix.xzmsafescreen.Bean.TimeBeanSqlUtil;
import com.telvalix.xzmsafescreen.Util.DataUtil;
import com.telvalix.xzmsafescreen.Util.PhoneUtil;
import com.telvalix.xzmsafescreen.Util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * Activities registered through addActivity; exit finishes each of them before ending the
     * process.
     */
    private List<Activity> activityList = new LinkedList<>();
    private static MyApp instance;

    private static Context mContext;
    /**
     * Filled by setWidthAndHeight during startInit; both stay 0 until then.
     */
    public static int mWidth, mHeight;


    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Period whose overlay is on, or null when none is. It is written on the main thread by
     * onMessageEvent and stopTimer, and read from the timer thread.
     */
    public static TimeBean mTimeBeanNow;

    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // Registration here is what lets the timer's posted UserTimeBean events reach
        // onMessageEvent.
        EventBus.getDefault().register(this);

    }


    /**
     * Guards the three library inits so repeated startInit calls run them once, while the later
     * steps run on every call.
     */
    private boolean mHasSet;

    public void startInit() {
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
            YYNoticSDK.getInstance().init(this);
        }
        resolveProvideFile();
        setWidthAndHeight();
        TimeBeanSqlUtil.getInstance().initDbHelp(this);
        // Relies on mContext, which onCreate sets before any startInit call can run.
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
        initAD();
    }

    /**
     * Any exception from the ad setup is printed and dropped, so startInit still completes.
     */
    public void initAD() {
        try {
            ADSDK.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resolveProvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    public static Context getContext() {
        return mContext;
    }


    @SuppressWarnings("deprecation")
    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Exits the process with status 0 whether or not cancelling notifications and finishing
     * activities throws.
     */
    public void exit() {
        try {
            YYNoticSDK.getInstance().destroy();
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
        }

    }


    /**
     * The saved use-time flag decides the mode. Stopping also clears mTimeBeanNow and hides the
     * overlay.
     */
    public void checkTime() {
        if (DataUtil.getUseTime(getContext())) {
            startTimer();// 开启定时
        } else {
            stopTimer();
        }
    }

    private void startTimer() {
        try {
            // Cancels any running timer first so that only one task ticks. This also hides the
            // overlay and clears mTimeBeanNow, so a restart re-shows the period overlay through
            // the range check on the next tick.
            stopTimer();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Re-reads all periods from the database on every tick, on the timer thread,
                    // so edits take effect within a second.
                    List<TimeBean> list = TimeBeanSqlUtil.getInstance().searchAll();
                    Log.d(TAG, "开启定时：……");
                    String time = TimeUtils.getTime();
                    long timeLong = parseTime(time);
                    for (TimeBean timeBean : list) {
                        long startTime = timeBean.getTimeStartLong();
                        long endTime = timeBean.getTimeEndLong();
                        // Equality fires only on the tick whose second matches the boundary. The
                        // range check below re-posts a start for any tick inside a period while
                        // none is active.
                        if (timeLong == startTime) {
                            EventBus.getDefault().post(new UserTimeBean(true, timeBean));
                        }
                        if (timeLong == endTime) {
                            EventBus.getDefault().post(new UserTimeBean(false, timeBean));
                        }
                        // Half-open range: for a period 08:00:00 to 09:00:00, a tick at 08:30:00
                        // is inside, and a tick at 09:00:00 is not and takes the end branch above.
                        if (timeLong >= startTime && timeLong < endTime) {
                            if (mTimeBeanNow == null) {
                                EventBus.getDefault().post(new UserTimeBean(true, timeBean));
                            }
                        }
                    }
                }
            };
            // First tick after one second, then one every second.
            mTimer.schedule(mTimerTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "HH:mm:ss" as that clock time on 1970-01-01 in the default time zone, in
     * milliseconds. In UTC, "08:30:00" gives 30,600,000. A parse failure returns 0.
     */
    public long parseTime(String time) {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date date = format.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void stopTimer() {
        // Cleared before cancelling, so the next start can post a fresh period start.
        mTimeBeanNow = null;
        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            Log.d(TAG, "结束定时：……");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the overlay is removed even if cancelling throws.
            ScreenColorViewSDK.getInstance().hide();
        }
    }

    /**
     * Runs on the main thread, where the overlay window may be added and removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserTimeBean event) {
        Log.d(TAG, "开启定时：" + new Gson().toJson(event));
        if (event.isUserTime()) {
            // Removing any current overlay first keeps showView from attaching a second window.
            ScreenColorViewSDK.getInstance().hide();
            // Set before showView because showView picks the period's colour from mTimeBeanNow.
            mTimeBeanNow = event.getTimeBean();
            ScreenColorViewSDK.getInstance().showView(getContext());
        } else {
            // A period end only removes the period's overlay. The check goes on for later periods.
            ScreenColorViewSDK.getInstance().hide();
            mTimeBeanNow = null;
            // With the overlay permission and the user's show-screen switch on, the overlay comes
            // back. Because mTimeBeanNow is now null, showView uses the saved colour choice.
            if (YYPerUtils.hasOp() && DataUtil.getShowScreen(getContext())) {
                ScreenColorViewSDK.getInstance().hide();
                ScreenColorViewSDK.getInstance().showView(getContext());
            }
        }
    }

}
