// Stand-in for Firebase Remote Config's settings (the service can't be had here): developer mode.
package com.google.firebase.f;

public class f {
    private final boolean developerMode;

    private f(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Is developer mode on. */
    public boolean a() {
        return developerMode;
    }

    /** The settings builder. */
    public static class a_2 {
        private boolean developerMode;

        /** Developer mode on or off. */
        public a_2 a(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        /** Builds the settings. */
        public f a() {
            return new f(developerMode);
        }
    }
}
