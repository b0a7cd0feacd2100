package com.facebook.ads;

/** Stand-in for the Audience Network ad service, which is not rebuilt here: why an ad failed. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
