/*
 * Sets up process-wide services when the application starts: leak detection, crash reporting,
 * analytics, a Firebase-backed error logger, remote configuration and the shared image loader.
 * onCreate returns early in LeakCanary's analyzer process, so none of the later services start
 * there. Remote config settings are applied before RemoteConfigManager.getInstance starts its
 * first fetch.
 */
package com.cs.infraredcamera;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.squareup.leakcanary.LeakCanary;
import com.crashlytics.android.Crashlytics;
import com.cs.logging.ErrorLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    /**
     * Configures the singleton ImageLoader, which must happen before any image load. LIFO ordering
     * serves the most recently queued request first, and disk cache file names are MD5 hashes.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(52428800); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        // Crash reporting is registered with Fabric before the error logger and remote config are
        // set up.
        Crashlytics crashlyticsKit = new Crashlytics();
        Fabric.with(this, crashlyticsKit);
        FirebaseAnalytics.getInstance(this);
        ErrorLogger.getInstance().setInstance(new com.cs.analytics.FirebaseLogger(getApplicationContext()));
        FirebaseRemoteConfig.getInstance().setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build());

        RemoteConfigManager.getInstance();

        ErrorLogger.getInstance().setInstance(new com.cs.analytics.FirebaseLogger(getApplicationContext()));
        App.initImageLoader(getApplicationContext());
    }
}
