/*
 * Drives an AdController through the activity lifecycle: resume shows it, pause prepares it and
 * close hides it. Each call is skipped when no controller was given. Any exception is passed to
 * ErrorLogger with the activity instead of reaching the caller. The class also acts as a click
 * listener whose onClick does nothing.
 */
package com.cs.ads2;

import android.app.Activity;
import android.view.View;

import com.cs.ad.Ad;
import com.cs.logging.ErrorLogger;

public class BaseAdController implements AdClickListener {
    protected AdController controller = null;
    protected SliderListener sizeListener = null;
    protected Activity activity = null;
    /**
     * Default dimensions of 1024 wide by 780 high, protected so subclasses can read or change
     * them.
     */
    protected int width = 1024;
    protected int height = 780;
    protected Ad ad = null;

    public BaseAdController(Activity activity, AdController controller, SliderListener listener) {
        this.controller = controller;
        this.sizeListener = listener;
        this.activity = activity;
    }

    public void resume() {
        try {
            if(controller!=null) {
                controller.show();
            }
        }
        catch(Exception exc) {
            ErrorLogger.getInstance().logException(activity, exc, false);
        }
    }

    /**
     * Maps pause to prepare, not hide. For AdContainer, prepare is empty, so pausing leaves the ad
     * and its container as they were until close calls hide.
     */
    public void pause() {
        try {
            if(controller!=null) {
                controller.prepare();
            }
        }
        catch(Exception exc) {
            ErrorLogger.getInstance().logException(activity, exc, false);
        }
    }

    public void close() {
        try {
            if(controller!=null) {
                controller.hide();
            }
        }
        catch(Exception exc) {
            ErrorLogger.getInstance().logException(activity, exc, false);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
