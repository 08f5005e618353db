// Stand-in for Firebase Remote Config's settings (the service can't be had here): developer mode.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Is developer mode on. */
    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }

    /** The settings builder. */
    public static class Builder {
        private boolean developerMode;

        /** Developer mode on or off. */
        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        /** Builds the settings. */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
