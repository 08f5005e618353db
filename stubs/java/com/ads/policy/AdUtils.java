// Stand-in for the ad helper that applies the ad policy from remote config (the ads service can't
// be had here): it logs the policy it was given.
package com.ads.policy;

import android.app.Activity;
import android.util.Log;

public class AdUtils {
    public static void setPolicy(Activity activity, String policy) {
        Log.i("AdUtils", "ad policy for " + activity.getClass().getSimpleName() + ": " + policy);
    }
}
