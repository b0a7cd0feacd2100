package com.facebook.ads;

/** Stand-in for the Audience Network ad service, which is not rebuilt here: an ad's failure. */
public class AdError {
}
