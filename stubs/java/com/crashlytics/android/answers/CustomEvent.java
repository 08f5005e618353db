// Stand-in for an Answers event (the service can't be had here): its name and attributes, for the log.
package com.crashlytics.android.answers;

public class CustomEvent {
    private final StringBuilder attributes;

    public CustomEvent(String name) {
        attributes = new StringBuilder(name);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.append(' ').append(key).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
