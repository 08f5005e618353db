// Stand-in for Firebase Remote Config (the service can't be had here). Defaults come from the app's
// XML resource; a fetch reads key=value lines (java.util.Properties) from the local file that the
// system property firebase.remoteconfig.file names, and fails when none is named or it can't be read.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final String FILE_SETTING = "firebase.remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the settings. */
    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    /** The info: the settings in force. */
    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** Sets the defaults from an XML resource of entry/key/value elements, read with the app's context. */
    public void setDefaults(int xmlResourceId) {
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResourceId);
        try {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote config defaults can't be read", e);
        } finally {
            parser.close();
        }
    }

    /** Fetches the values; they take effect once activated by activateFetched(). */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Both cacheExpirationSeconds and developer mode are ignored, so every call rereads the
        // file, whereas Firebase serves cached values until they expire.
        String file = System.getProperty(FILE_SETTING);
        if (file == null) {
            return Tasks.forException(new IllegalStateException("no remote config file: set " + FILE_SETTING));
        }
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        Map<String, String> result = new HashMap<>();
        for (String name : values.stringPropertyNames()) {
            result.put(name, values.getProperty(name));
        }
        synchronized (this) {
            fetched = result;
        }
        // The task is already complete on return, unlike the SDK's fetch, which finishes later
        // over the network.
        return Tasks.forResult(null);
    }

    /** Activates the fetched values; false when there are none. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** A key's value: activated, else default, else "". */
    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
