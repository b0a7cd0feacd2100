package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** Stand-in for the StartApp ad service, which is not rebuilt here:
 * shows nothing, and counts the ads it was asked to show. */
public class StartAppAd extends Ad {
    public static int adsShown;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
        adsShown++;
    }

    /**
     * Fetches nothing here, while StartApp's loadAd requests an ad.
     */
    public void loadAd() {
    }

    public void showAd() {
        adsShown++;
    }

    public void showAd(AdDisplayListener listener) {
        adsShown++;
        listener.adDisplayed(this);
    }
}
