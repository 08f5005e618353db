/*
 * Lifecycle contract for an ad host: prepare, show and hide it, and expose its layout and its Ad.
 */
package com.cs.ads2;

import android.widget.RelativeLayout;

import com.cs.ad.Ad;

public interface AdController {
    void prepare();
    void show();
    void hide();
    RelativeLayout getContainer();
    Ad getAd();
}
