// Stand-in for the ad helper that builds ad requests (the ads service can't be had here).
package com.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdUtils {
    public static AdRequest buildRequest(Context context) {
        return new AdRequest();
    }
}
