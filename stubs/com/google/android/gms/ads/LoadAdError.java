package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads load error; the stand-in never fails to load.
 */
public class LoadAdError {
}
