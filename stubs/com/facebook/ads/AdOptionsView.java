package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network ad service, which is not rebuilt here: a plain view for the ad's options. */
public class AdOptionsView extends View {
    /**
     * Ignores its ad here, while Audience Network's view shows the AdChoices icon for that ad.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
