package com.youyi.yyviewsdklibrary;

import android.content.Context;

/**
 * Stands in for the maker's yyviewsdklibrary YYSDK, which no registry serves: it keeps the app
 * context for ToastUtil. isRightSign stands in for the maker's signature check and accepts no
 * signature.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }
}
