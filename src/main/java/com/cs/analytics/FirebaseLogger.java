/*
 * Sends debug messages, exceptions and named events to Crashlytics and Firebase Analytics as an
 * ErrorLogger. The constructor fills a static analytics handle that logEvent reads, so logEvent
 * needs a prior construction. Without one, the failure is swallowed.
 */
package com.cs.analytics;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.cs.logging.ErrorLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogger extends ErrorLogger {
    /**
     * Static, so every instance shares it and each new construction replaces it.
     */
    private static FirebaseAnalytics analytics;
    public FirebaseLogger(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);

    }

    @Override
    public void logDebug(int priority, String tag, String message) {
        Crashlytics.log(priority, tag, message);
    }

    @Override
    public void logException(Context context, Exception exception, boolean ignore) {
        // A null exception is ignored rather than passed on.
        if (exception != null) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void logEvent(String event_name, String class_name, String function_name, String data) {
        // Any failure here is caught and dropped, such as a null event name or an unset analytics
        // handle, so logging never throws to the caller.
        try {
            // Dots become underscores for the Analytics name only, e.g. "app.open" is sent as
            // "app_open", while Crashlytics gets the original text.
            String name = event_name.replace(".", "_");
            Bundle bundle=new Bundle();
            bundle.putString("class", class_name);
            bundle.putString("function", function_name);
            bundle.putString("id", data);
            analytics.logEvent(name, bundle);
            Crashlytics.log(event_name);
        }catch (Exception e) {

        }
    }
}
