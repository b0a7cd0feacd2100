package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad service, which is not rebuilt here: records that it was started. */
public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
