// Stand-in for an Answers event (the service can't be had here): its method, for the log.
package com.crashlytics.android.answers;

public class ShareEvent {
    private String method;

    public ShareEvent putMethod(String shareMethod) {
        method = shareMethod;
        return this;
    }

    @Override
    public String toString() {
        return "method=" + method;
    }
}
