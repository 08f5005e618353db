// Stand-in for Firebase Remote Config's info (the service can't be had here): the settings in force.
package com.google.firebase.f;

public class FirebaseRemoteConfigInfo {
    private final f settings;

    FirebaseRemoteConfigInfo(f settings) {
        this.settings = settings;
    }

    /** The settings. */
    public f a() {
        return settings;
    }
}
