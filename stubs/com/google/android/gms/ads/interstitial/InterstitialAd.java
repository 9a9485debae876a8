package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads interstitial: every load hands back a blank interstitial,
 * and showing it puts nothing on screen but logs that it was shown.
 */
public class InterstitialAd {

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Shown [" + adUnitId + "] on " + activity.getClass().getSimpleName());
    }
}
