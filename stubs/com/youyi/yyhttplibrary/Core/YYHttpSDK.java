package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * Stands in for the maker's yyhttplibrary, a client of the maker's server, which is not rebuilt: it
 * keeps the values init gives and talks to no server.
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private Context mContext;
    private String mVersion;
    private String mDeviceID;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String deviceID) {
        mContext = context;
        mVersion = version;
        mDeviceID = deviceID;
    }
}
