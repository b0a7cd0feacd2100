package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Audience Network ad service, which is not rebuilt here:
 * loads at once on the main thread, or fails where a test has set {@link #failLoads}. */
public class InterstitialAd implements Ad {
    public static boolean failLoads;

    private InterstitialAdListener listener;
    public boolean shown;
    public boolean destroyed;

    /**
     * The placement id is ignored here, while Audience Network loads the ad for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onError(this, new AdError());
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public void show() {
        shown = true;
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
    }
}
