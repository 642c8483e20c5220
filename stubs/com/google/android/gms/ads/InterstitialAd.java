// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no network,
// no ads; each call only logs what it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
        Log.i("InterstitialAd", "new " + context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i("InterstitialAd", "setAdUnitId " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd " + adUnitId);
    }

    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}
