/*
 * Provides one lazily created, process-wide logger that writes to the Android debug log.
 * setInstance replaces the shared instance for every later getInstance call.
 */
package com.cs.logging;

import android.content.Context;
import android.util.Log;

public class ErrorLogger {
    private static ErrorLogger instance = null;

    public static synchronized ErrorLogger getInstance() {
        if (instance == null) {
            instance = new ErrorLogger();

        }

        return instance;
    }
    public void logDebug(int level, String source, String message)
    {
        Log.d(source,message);
    }
    public void logException(Context context, Exception ex, boolean fatal)
    {
        // String.valueOf writes "null" for an exception that has no message, instead of passing
        // null to Log.d.
        Log.d("IControlExceptions.Ex", String.valueOf(ex.getMessage()));
    }
    public void setInstance(ErrorLogger logger)
    {
        instance = logger;
    }
    public void logEvent(String eventName, String className, String functionName, String data) {
        Log.d("IControlExceptions.", eventName);

    }
}
