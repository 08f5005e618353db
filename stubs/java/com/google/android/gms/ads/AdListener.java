// Stand-in for the ads SDK's AdListener (the ads service can't be had here), with the members the
// app's interstitial controller overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Left the app. */
    public void c() {
    }

    /** Closed. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }
}
