// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no network,
// no ads; each call only logs what it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
