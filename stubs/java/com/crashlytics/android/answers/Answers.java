// Stand-in for the Answers analytics kit (the service can't be had here): it writes each event to
// android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    /**
     * Only logs, where Answers sends the event to its service.
     */
    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "content view " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom " + event);
    }

    public void logShare(ShareEvent event) {
        Log.i("Answers", "share " + event);
    }
}
