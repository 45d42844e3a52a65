/*
 * Posts and controls the app's notification through YYNoticSDK, and collapses or expands the
 * status bar by reflection. show posts the CutNotic layout with handlers for its switch, home and
 * close views, then sets the switch icon. The switch handler keeps the saved show-screen flag, the
 * icon and the ScreenColorViewSDK overlay in step, flipping all three together. If the overlay
 * permission is missing, it calls openOp instead of flipping. hide cancels by the enum's ID.
 */
package com.telvalix.xzmsafescreen.App;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.youyi.yynoticlibrary.YYNoticSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import java.lang.reflect.Method;

public class NoticManager {
    /**
     * Eagerly created single instance shared by every caller.
     */
    private static final NoticManager ourInstance = new NoticManager();

    public static NoticManager getInstance() {
        return ourInstance;
    }

    private NoticManager() {

    }


    /**
     * Only CutNotic posts a layout; for any enum value the switch icon below is still set by the
     * same ID.
     */
    public void show(NoticEnum noticEnum){
        switch (noticEnum) {
            case CutNotic:
                YYNoticSDK.getInstance().view(MyApp.getContext(),
                        noticEnum.getNoticID(), R.layout.item_notice,
                        R.drawable.icon,
                        false, false, new YYNoticSDK.OnRemoteViewClickListener() {
                    @Override
                    public void click(int noticID, int viewID) {
                        switch (viewID) {
                            // Cancels this notification and saves the CutNotic flag as false.
                            case R.id.id_close://关闭
                                YYNoticSDK.getInstance().cancelNotic(MyApp.getContext(), noticID);
                                DataUtil.setCutNotic(MyApp.getContext(), false);
                                break;
                            case R.id.id_switch_layout:
                                // Without the overlay permission the flag and icon stay unchanged;
                                // openOp is called instead.
                                if (!YYPerUtils.hasOp()) {
                                    YYPerUtils.openOp();
                                } else {
                                    if (DataUtil.getShowScreen(MyApp.getContext())) {
                                        DataUtil.setShowScreen(MyApp.getContext(), false);
                                        YYNoticSDK.getInstance().setImageViewResource(noticID, R.id.id_switch, R.drawable.switch_off);
                                        ScreenColorViewSDK.getInstance().hide();
                                    } else {
                                        DataUtil.setShowScreen(MyApp.getContext(), true);
                                        YYNoticSDK.getInstance().setImageViewResource(noticID, R.id.id_switch, R.drawable.switch_on);
                                        ScreenColorViewSDK.getInstance().showView(MyApp.getContext());
                                    }
                                }
                                break;
                            case R.id.bt_home:
                                // Collapses the panel before opening MainActivity. NEW_TASK is
                                // needed because the start comes from the application context, not
                                // an activity.
                                closeNotification(MyApp.getContext());
                                mIntent = new Intent(MyApp.getContext(), MainActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(mIntent);
                                break;
                            default:
                                break;
                        }
                    }
                }, R.id.id_switch_layout, R.id.bt_home, R.id.id_close);
                break;
        }
        //默认
        if (YYPerUtils.hasOp() && DataUtil.getShowScreen(MyApp.getContext())) {
            YYNoticSDK.getInstance().setImageViewResource(noticEnum.getNoticID(), R.id.id_switch, R.drawable.switch_on);
        } else {
            YYNoticSDK.getInstance().setImageViewResource(noticEnum.getNoticID(), R.id.id_switch, R.drawable.switch_off);
        }
    }

    /**
     * Reused by each home click for the MainActivity intent.
     */
    private Intent mIntent;

    /**
     * Reaches the status bar service by its "statusbar" name and calls collapse up to Jelly Bean,
     * collapsePanels after. Any failure, including a null service, is printed and ignored.
     */
    public static void closeNotification(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly when the service is absent. The method is looked up on
     * android.app.StatusBarManager by name: expand up to Jelly Bean, expandNotificationsPanel
     * after.
     */
    public static void expandNotification(Context context) {
        Object service = context.getSystemService("statusbar");
        if (service == null) {
            return;
        }
        try {
            Class clazz = Class.forName("android.app.StatusBarManager");
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                Method expand = clazz.getMethod("expand");
                expand.setAccessible(true);
                expand.invoke(service);
            } else {
                Method expand = clazz.getMethod("expandNotificationsPanel");
                expand.setAccessible(true);
                expand.invoke(service);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide(NoticEnum noticEnum) {
        YYNoticSDK.getInstance().cancelNotic(MyApp.getContext(), noticEnum.getNoticID());
    }

}
