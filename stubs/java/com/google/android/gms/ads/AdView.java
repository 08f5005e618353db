// Stand-in for the ads SDK's banner AdView (the ads service can't be had here): an empty view that
// never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * Ignored; the SDK's AdView loads its ads for this id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: none ever fills. */
    public void loadAd(AdRequest request) {
    }
}
