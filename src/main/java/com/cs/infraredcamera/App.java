package com.cs.infraredcamera;

import android.app.Application;
import android.content.Context;

import com.c.a.b.a.g;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.crashlytics.android.Crashlytics;
import com.cs.logging.ErrorLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.f.f;

public class App extends Application {

    public static void initImageLoader(Context context) {
        e_2.a_2 config = new e_2.a_2(context);
        config.a(3);
        config.a();
        config.a(new com.c.a.a.a.b.c());
        config.b(52428800); // 50 MiB
        config.a(g.LIFO);
        d_2.a().a(config.b());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When this check returns true, onCreate returns here and none of the setup below runs in
        // that process.
        if (com.d.a.a_2.a((Context) this)) {
            return;
        }
        com.d.a.a_2.a(this);

        Crashlytics crashlyticsKit = new Crashlytics();
        a.a.a.a.c.a(this, crashlyticsKit);
        FirebaseAnalytics.getInstance(this);
        ErrorLogger.getInstance().addLogger(new com.cs.analytics.FirebaseLogger(getApplicationContext()));
        com.google.firebase.f.a_2.a().a(new f.a_2()
                .a(false)
                .a());

        // Creating the singleton here registers the XML defaults and starts a fetch before
        // InfraActivity reads the value under policyKey.
        RemoteConfigManager.getInstance();

        ErrorLogger.getInstance().addLogger(new com.cs.analytics.FirebaseLogger(getApplicationContext()));
        // The image loader is configured once per process, after logging and remote config are set
        // up.
        App.initImageLoader(getApplicationContext());
    }
}
