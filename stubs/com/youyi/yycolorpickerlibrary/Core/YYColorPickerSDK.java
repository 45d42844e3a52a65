package com.youyi.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

/**
 * Stands in for the maker's yycolorpickerlibrary YYColorPickerSDK: a small picker dialog with a
 * "#RRGGBB" field. A value that doesn't parse is refused and the dialog stays.
 */
public class YYColorPickerSDK {
    private static final YYColorPickerSDK ourInstance = new YYColorPickerSDK();

    public static YYColorPickerSDK getInstance() {
        return ourInstance;
    }

    public void choseColor(Context context, int color, boolean cancelable, final OnColorListener listener) {
        final EditText hexText = new EditText(context);
        hexText.setText(String.format("#%06X", 0xFFFFFF & color));
        hexText.setTextColor(color | 0xFF000000);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(hexText).setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            String hex = hexText.getText().toString().trim().toUpperCase();
            if (!hex.matches("#[0-9A-F]{6}")) {
                hexText.setError("#RRGGBB");
                return;
            }
            dialog.dismiss();
            listener.result(Color.parseColor(hex), hex);
        });
    }

    public interface OnColorListener {
        void result(int colorInt, String colorHex);
    }
}
