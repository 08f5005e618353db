// Stand-in for an Answers event (the service can't be had here): its attributes, for the log.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    private final StringBuilder attributes = new StringBuilder();

    public ContentViewEvent putContentName(String name) {
        attributes.append(" name=").append(name);
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        attributes.append(" type=").append(type);
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        attributes.append(" id=").append(id);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
