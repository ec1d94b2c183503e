// Stand-in for Google Mobile Ads (an ad service that can't be had here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** There is no ad service to set up: the stand-in's ads need no application id. */
    public static void initialize(Context context, String applicationCode) {
    }
}
