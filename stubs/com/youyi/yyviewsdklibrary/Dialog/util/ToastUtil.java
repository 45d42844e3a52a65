package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Stands in for the maker's yyviewsdklibrary ToastUtil: plain Toasts on the context YYSDK keeps.
 */
public class ToastUtil {

    public static void success(String msg) {
        Toast.makeText(YYSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void info(String msg) {
        Toast.makeText(YYSDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
