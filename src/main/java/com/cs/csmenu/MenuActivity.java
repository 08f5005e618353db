/*
 * Shows a menu screen whose content is passed through static fields. start or startWithConfig fill
 * those fields in open and then launch the activity, and onCreate reads them to set the three app
 * icons and all click handlers. Icons come either from the listener's loadImage or from each
 * AdConfig's priority used as a drawable resource id. Every click goes back through the same
 * listener, carrying the share item or the tapped app's AdConfig. Because the state is static, a
 * second start before the first menu is built replaces what the first one will show.
 */
package com.cs.csmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.cs.config.AdConfig;

/**
 * The app's menu: start, three promoted apps, share, privacy policy and exit. Every choice goes to
 * the MenuListener given to start or startWithConfig.
 */
public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onMenuCreated is called last in onCreate, after every icon and click handler is set, so the
     * listener sees a fully built screen.
     */
    public interface MenuListener {
        void onMenuCreated(AppCompatActivity activity);
        void onStartClick(Activity activity);
        void onExitRequested(AppCompatActivity activity);
        void onAppInstall(AdConfig app);
        void onShareClick(AdConfig item);
        void onPolicyClick();
        void loadImage(Activity activity, ImageView imageView, AdConfig app);
    }

    /**
     * Static, like the gallery's callback: each start replaces them.
     */
    private static MenuListener listener;
    /**
     * Read only by the share button, which passes it unchanged to onShareClick.
     */
    private static AdConfig mainItem;
    /**
     * Always built with three entries, matching the three image views; onCreate and onClick index
     * it with the same i as appViews.
     */
    private static AdConfig[] apps;
    private static boolean iconsFromConfig;
    private ImageView[] appViews;

    /**
     * The apps show their own drawables, held in priority.
     */
    public static void start(Activity activity, AdConfig main, AdConfig app1, AdConfig app2, AdConfig app3,
                             String caller, MenuListener menuListener) {
        open(activity, main, new AdConfig[]{app1, app2, app3}, false, menuListener);
    }

    /**
     * Each url is an app's store id; the listener loads its icon.
     */
    public static void startWithConfig(Activity activity, AdConfig main, String url1, String url2, String url3,
                                       String caller, MenuListener menuListener) {
        // Each AdConfig is built from its url and null. Since iconsFromConfig is true here,
        // onCreate never reads priority from these objects.
        open(activity, main, new AdConfig[]{new AdConfig(url1, null), new AdConfig(url2, null), new AdConfig(url3, null)},
                true, menuListener);
    }

    private static void open(Activity activity, AdConfig main, AdConfig[] menuApps, boolean fromConfig,
                             MenuListener menuListener) {
        listener = menuListener;
        mainItem = main;
        apps = menuApps;
        iconsFromConfig = fromConfig;
        // The fields are assigned before startActivity because the new activity's onCreate reads
        // them.
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);
        appViews = new ImageView[]{(ImageView) findViewById(R.id.menuApp1), (ImageView) findViewById(R.id.menuApp2),
                (ImageView) findViewById(R.id.menuApp3)};
        for (int i = 0; i < appViews.length; i++) {
            if (iconsFromConfig) {
                // listener is dereferenced without a check, so the activity must be opened through
                // start or startWithConfig; otherwise this throws a NullPointerException.
                listener.loadImage(this, appViews[i], apps[i]);
            } else {
                // priority is used as a drawable resource id here, so it must name a drawable in
                // the package.
                appViews[i].setImageResource(apps[i].priority);
            }
            // All three views share this activity as click listener; onClick tells them apart by
            // identity rather than by id.
            appViews[i].setOnClickListener(this);
        }
        findViewById(R.id.menuStart).setOnClickListener(this);
        findViewById(R.id.menuShare).setOnClickListener(this);
        findViewById(R.id.menuPolicy).setOnClickListener(this);
        findViewById(R.id.menuExit).setOnClickListener(this);
        listener.onMenuCreated(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menuStart) {
            listener.onStartClick(this);
        } else if (id == R.id.menuShare) {
            listener.onShareClick(mainItem);
        } else if (id == R.id.menuPolicy) {
            listener.onPolicyClick();
        } else if (id == R.id.menuExit) {
            listener.onExitRequested(this);
        } else {
            // App views have no id branch, so any id not matched above falls through to this
            // identity search; a view that matches none of them does nothing.
            for (int i = 0; i < appViews.length; i++) {
                if (view == appViews[i]) {
                    listener.onAppInstall(apps[i]);
                }
            }
        }
    }
}
