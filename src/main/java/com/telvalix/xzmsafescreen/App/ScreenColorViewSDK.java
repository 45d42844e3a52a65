/*
 * Draws a full-screen, translucent, untouchable coloured overlay window above other apps, and
 * removes it again. showView builds a new FrameLayout on every call, sized to the display. Its
 * transparency comes from the saved alpha, and its colour from the active period in
 * MyApp.mTimeBeanNow or else from the saved colour choice. hide removes that view and clears both
 * references. Callers hide before showView so that only one overlay is attached.
 */
package com.telvalix.xzmsafescreen.App;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telvalix.xzmsafescreen.Color.ColorEnum;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import java.text.DecimalFormat;

public class ScreenColorViewSDK {
    private static final ScreenColorViewSDK ourInstance = new ScreenColorViewSDK();

    public static ScreenColorViewSDK getInstance() {
        return ourInstance;
    }

    private ScreenColorViewSDK() {
    }

    /**
     * A non-null windowManager is what hide takes as the sign that a view may be attached.
     */
    private WindowManager windowManager;
    /**
     * The overlay view currently held, or null when none was added or after hide.
     */
    private FrameLayout coverLayout;
    private Context mContext;

    public void showView(Context context) {
        try {
            mContext = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_SYSTEM_OVERLAY. Both need the draw-over-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            }
            // The not-focusable and not-touchable flags let touches and keys pass to the apps
            // beneath. The layout flags let the window cover the whole screen.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.START|Gravity.TOP;

            Point point = new Point();

            // getRealSize includes system bars and exists from Jelly Bean MR1; older devices fall
            // back to getSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManager.getDefaultDisplay().getRealSize(point);
            } else {
                windowManager.getDefaultDisplay().getSize(point);
            }

            layoutParams.width = point.x;
            layoutParams.height = point.y;

            coverLayout = new FrameLayout(context);

            int alpha = DataUtil.getAlpha(MyApp.getContext());
            // The saved value is divided by 100 and rounded to two decimals, so 35 becomes "0.35"
            // and an alpha of 0.35f.
            String s = new DecimalFormat("0.00").format(((float) alpha / 100));
            coverLayout.setAlpha(Float.parseFloat(s));
            //获取当前时间段
            if (MyApp.mTimeBeanNow != null) {
                // An unparsable colour string throws here, is caught below, and leaves no overlay.
                int color = Color.parseColor(MyApp.mTimeBeanNow.getColor());
                coverLayout.setBackgroundColor(color);
            } else {
                // Positions 0 to 6 pick the seven ColorEnum resource colours; any other position
                // uses the custom colour string from getEditColor.
                switch (DataUtil.getChosePosition(MyApp.getContext())) {
                    case 0:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color1.getColor()));
                        break;
                    case 1:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color2.getColor()));
                        break;
                    case 2:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color3.getColor()));
                        break;
                    case 3:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color4.getColor()));
                        break;
                    case 4:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color5.getColor()));
                        break;
                    case 5:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color6.getColor()));
                        break;
                    case 6:
                        coverLayout.setBackgroundColor(context.getResources().getColor(ColorEnum.color7.getColor()));
                        break;
                    default:
                        int color = Color.parseColor(DataUtil.getEditColor(MyApp.getContext()));
                        coverLayout.setBackgroundColor(color);
                        break;
                }
            }
            // Throws without the overlay permission; the catch below handles it.
            windowManager.addView(coverLayout, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was added, so isShowing reports false.
            coverLayout = null;
        }
    }

    /**
     * Changes the alpha of the live overlay in place without re-adding the window; does nothing
     * when no overlay is held.
     */
    public void updateAlpha() {
        if (coverLayout != null) {
            int alpha = DataUtil.getAlpha(MyApp.getContext());
            String s = new DecimalFormat("0.00").format(((float) alpha / 100));
            coverLayout.setAlpha(Float.parseFloat(s));
        }
    }

    /**
     * removeViewImmediate detaches synchronously. The finally block clears both references even if
     * removal fails, so a second hide does nothing.
     */
    public void hide() {
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(coverLayout);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                coverLayout = null;
                windowManager = null;
            }
        }
    }

    /**
     * True only while a view is held and VISIBLE; this class never changes visibility, so it
     * reflects whether an overlay is held.
     */
    public boolean isShowing() {
        if (coverLayout != null)
            return coverLayout.getVisibility() == View.VISIBLE;
        else
            return false;
    }

}
