package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp ad service, which is not rebuilt here: keeps the settings it is started with. */
public class StartAppSDK {
    public static String appId;
    public static boolean returnAds;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
