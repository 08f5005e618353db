// Stand-in for Firebase Remote Config's info (the service can't be had here): the settings in force.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** The settings. */
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }
}
