/*
 * Posts work to the UI thread and checks the activity's state only when that work runs, so the
 * call may come from any thread.
 */
package com.cs.config;

import android.app.Activity;

public class ActivityUtils {

    /**
     * Runs the runnable on the UI thread, unless by then the activity is finishing or destroyed.
     */
    public static void runIfActive(final Activity activity, final Runnable runnable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    runnable.run();
                }
            }
        });
    }
}
