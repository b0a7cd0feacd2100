package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp ad service, which is not rebuilt here: starting it does nothing. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
