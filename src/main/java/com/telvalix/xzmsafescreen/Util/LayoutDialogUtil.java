/*
 * Holds two dialog helpers. createDialog shows a titleless Dialog of a layout and returns it, so
 * the caller can find its views and dismiss it. showSureDialog builds an AlertDialog and reports
 * the pressed button to a listener.
 */
package com.telvalix.xzmsafescreen.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class LayoutDialogUtil {

    /**
     * Shows a dialog of the layout, without a title, and returns it.
     */
    public static Dialog createDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutID);
        dialog.show();
        return dialog;
    }

    /**
     * A confirm dialog: the sure button reports true, the cancel button (when shown) false.
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel,
                                      String cancelText, String sureText, final OnResultClickListener listener,
                                      boolean canceledOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself after a button's handler runs, so the
                        // listener needs no dismiss call.
                        listener.result(true);
                    }
                });
        // A cancelable dialog closed by back or an outside touch calls no listener at all, whether
        // the cancel button is shown or not.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        // The outside-touch setting is applied to the dialog that show returns, once it is already
        // on screen.
        builder.show().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
