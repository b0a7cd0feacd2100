package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp ad service, which is not rebuilt here: an ad. */
public class Ad {
}
