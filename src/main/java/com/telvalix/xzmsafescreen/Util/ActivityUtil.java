/*
 * Starts an activity of the given class with a plain explicit intent, without extras or flags.
 */
package com.telvalix.xzmsafescreen.Util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void skipActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
