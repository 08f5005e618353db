/*
 * Hosts the app's launch flow as one Android activity that receives callbacks from the splash,
 * menu, gallery, exit dialog, remote config loader and rating prompt, and drives interstitial and
 * banner ads between them. On the first creation in a process it starts the splash screen, whose
 * success or failure callback loads the back interstitial, starts the remote config load and may
 * show the rating prompt. Later creations do that loading directly. The back key, the menu's start
 * button and interstitial dismissals choose between the menu, the app and finishing an activity,
 * based on each interstitial's action. Config results are kept in a static field that the menu
 * reads.
 */
package com.cs.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ads.util.AdUtils;
import com.cs.ads.InterstitialController;
import com.cs.analytics.FirebaseLogger;
import com.cs.config.AdConfig;
import com.cs.csgallery.GalleryCallback;
import com.cs.csmenu.MenuActivity;
import com.cs.cssplash.ScreenActivity;
import com.cs.e.model.ConfigData;
import com.cs.e.remote.OnConfigListener;
import com.cs.e.remote.RemoteConfigLoader;
import com.cs.exit.AppListAdapter;
import com.cs.exit.ExitDialog;
import com.cs.logging.ErrorLogger;
import com.cs.rater.AppRater;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.cs.csexit.ExitActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * One instance serves as the listener for seven interfaces, so most callbacks act on the Activity
 * passed in, which may be another screen, rather than on this one.
 */
public class HomeActivity extends AppCompatActivity implements InterstitialController.AdCallback,
        GalleryCallback,
        MenuActivity.MenuListener,
        ScreenActivity.SplashCallback,
        ExitDialog.ExitListener,
        OnConfigListener,
        AppRater.RaterListener {

    /**
     * Static, so it survives recreation of this activity. It stays null until a successful config
     * load, and while it is null showMenuWithAds falls back to the plain menu.
     */
    private static ConfigData adData;
    /**
     * Static and true once per process. onCreate clears it after starting the splash screen, so
     * recreating this activity, for example on rotation, skips the splash.
     */
    private static boolean firstLaunch = true;

    /**
     * The four menu items are passed to MenuActivity.start. showMenuWithAds uses only menuItem2,
     * with config URLs in place of the others.
     */
    protected AdConfig menuItem1;
    protected AdConfig menuItem2;
    protected AdConfig menuItem3;
    protected AdConfig menuItem4;
    /**
     * Read by onExitRequested to build the two exit dialog entries. If either is null, that method
     * ends in its catch block.
     */
    protected AdConfig exitItem1;
    protected AdConfig exitItem2;
    /**
     * Used as the config name for RemoteConfigLoader.loadConfig and passed to ExitDialog.show.
     */
    protected String configName;
    private InterstitialController splashInterstitial;
    private InterstitialController menuInterstitial;
    /**
     * Created by loadBackInterstitial with the BACK_TO_MENU action. onBackPressed dereferences it;
     * if it is still null, the exception is logged and the menu is shown anyway.
     */
    private InterstitialController backInterstitial;

    /**
     * Needs at least three config items, because it reads indexes 0 to 2. With two items the size
     * check fails and the plain menu opens. With three, their URLs go to the menu.
     */
    private void showMenuWithAds() {
        if (adData == null || adData.items == null || adData.items.size() <= 2) {
            showMenu();
            return;
        }
        MenuActivity.startWithConfig(this, menuItem2, adData.items.get(0).data.url, adData.items.get(1).data.url, adData.items.get(2).data.url, HomeActivity.class.toString(), this);
    }


    private void showMenu() {
        MenuActivity.start(this, menuItem1, menuItem2, menuItem3, menuItem4, HomeActivity.class.toString(), this);
    }

    /**
     * Finishes the activity that asked to close, not this one.
     */
    @Override
    public void onCloseRequested(Activity activity) {
        try {
            activity.finish();
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onAdRequested(Activity activity, Activity host, RelativeLayout childLayout) {
        try {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(AppResources.StringRes.banner_gallery_single));
            // The banner is added before its layout params are read, because the RelativeLayout
            // parent supplies RelativeLayout.LayoutParams on addView, and that makes the cast
            // below valid.
            childLayout.addView(adView);
            adView.loadAd(AdUtils.buildRequest(this));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Setting the params again makes the added centering rule take effect.
            adView.setLayoutParams(params);

            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName("SingleImageActivity")
                    .putContentType("Activity")
                    .putContentId("SingleImageActivity"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void loadImage(Activity activity, ImageView imageView, final AdConfig item) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            // Icons get a quarter of the screen width, for example 1080 px gives 270 px. The
            // height is left unchanged.
            int iconWidth = displayWidth / 4;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width =  iconWidth;
            AppListAdapter.loadImage(activity, imageView, item, AppResources.DrawableRes.img_not_found);
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
}
    @Override
    public void onImageShown(String url) {

    }

    /**
     * A failed load leaves adData as it was, so an earlier successful config stays in use.
     */
    @Override
    public void onConfigLoaded(final boolean success) {
        if (success) {
            try {
                adData = RemoteConfigLoader.getInstance().getConfig();
            } catch (Exception e) {
                ErrorLogger.getInstance().logException(this, e, false);
            }
        }
    }

    @Override
    public void onStartClick(Activity activity) {
        try {
            // If an ad is shown, the menu stays open and is finished later by onAdDismissed
            // through the GO_TO_APP_FROM_MENU case. If there is no controller, the method returns
            // without finishing. It finishes at once only when a controller exists but has no
            // loaded ad.
            if (menuInterstitial == null || menuInterstitial.showIfLoaded()) return;
            activity.finish();
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onAdDisplayed(Activity activity, InterstitialController interstitial) {
        try {
            // Actions other than the two listed, such as BACK_TO_MENU, do nothing here.
            switch (interstitial.getAction()) {
                case GO_TO_APP:
                    // Leave the splash screen only when no ad could be shown
                    if (interstitial.showIfLoaded()) return;
                    activity.finish();
                    break;
                case GO_TO_APP_FROM_MENU:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onExitRequested(AppCompatActivity activity) {
        try {
            // Both entries get fixed indexes 0 and 1 and empty strings for their two unused text
            // fields.
            ExitDialog.show(activity, configName,
                    ExitDialog.createAppEntry(0, exitItem1.title, exitItem1.url, "", "", exitItem1.priority, exitItem1.enabled, exitItem1.timeout),
                    ExitDialog.createAppEntry(1, exitItem2.title, exitItem2.url, "", "", exitItem2.priority, exitItem2.enabled, exitItem2.timeout),
                    this);
            Answers.getInstance().logCustom(new CustomEvent("Exit").putCustomAttribute("exit","exit"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
            // If the dialog cannot be built, for example when exitItem1 or exitItem2 is null, this
            // activity finishes rather than staying up without an exit path.
            finish();
        }
    }

    @Override
    public void onAdContainerReady(LinearLayout cellAdLayout) {
        try {
            final AdView adView = new AdView(this);
            // The grid cell banner is only appended. Unlike the single image banner, it gets no
            // positioning rule.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(AppResources.StringRes.banner_gallery_grid));
            cellAdLayout.addView(adView);
            adView.loadAd(AdUtils.buildRequest(this));
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("GridActivity")
                    .putContentType("Activity")
                    .putContentId("GridActivity"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }






    /**
     * Combines name and code with an underscore, for example versionName "1.2" and versionCode 5
     * give "1.2_5". Any failure returns "Unknown", so callers always get text for referrer tags
     * and log attributes.
     */
    private String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName + "_" + Integer.valueOf(pInfo.versionCode).toString();
        } catch (Exception e) {
            return "Unknown";
        }
    }

    @Override
    public void onAppClick(AdConfig item) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("Cross").putCustomAttribute("cross_two",item.url));
            // item.url is used as a store package id, with this app's version added as the
            // referrer source.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.url + "&referrer=utm_source_" + getVersionName(this))));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onAdDismissed(Activity activity, InterstitialController interstitial) {
        try {
            // Splash and menu ads finish the activity that hosted them. A back ad reopens the
            // menu, which completes the step that onBackPressed put off while the ad was showing.
            switch (interstitial.getAction()) {
                case GO_TO_APP:
                case GO_TO_APP_FROM_MENU:
                    activity.finish();
                    break;
                case BACK_TO_MENU:
                    showMenuWithAds();
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onMenuCreated(AppCompatActivity activity) {
        try {
            // The menu interstitial is recreated each time a menu is built. onStartClick
            // reads whichever one was created last.
            menuInterstitial = new InterstitialController(activity, InterstitialController.AdAction.GO_TO_APP_FROM_MENU, getString(AppResources.StringRes.inter_to_app), this);
            // The request is built with the menu activity, while the banner below uses this
            // activity.
            menuInterstitial.loadRequest(AdUtils.buildRequest(activity));

            final AdView adView = new AdView(this);
            adView.setAdUnitId(getString(AppResources.StringRes.banner_menu));
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.loadAd(AdUtils.buildRequest(this));
            // The cast assumes the menu layout's adLayout view is a LinearLayout. Any other type
            // ends in the catch block, and no banner is shown.
            final LinearLayout adLayout = (LinearLayout) activity.findViewById(AppResources.ViewIds.adLayout);
            adLayout.addView(adView);
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("MenuActivity")
                    .putContentType("Activity")
                    .putContentId("MenuActivity"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onAppInstall(AdConfig item) {
        try {
            // The referrer is added to the id before the store prefix, so the final URL has the
            // same shape as in onAppClick.
            String url = item.url + "&referrer=utm_source_" + getVersionName(this);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url)));
            ErrorLogger.getInstance().logEvent("Cross_app", "-", getVersionName(this), item.url);
            Answers.getInstance().logCustom(new CustomEvent("Cross_app").putCustomAttribute(getVersionName(this),item.url));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onPolicyClick() {
        try {
            // Opens the policy link from string resources. A bad link or no handling app is logged
            // rather than thrown.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(AppResources.StringRes.policy1))));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }






    @Override
    public void onSuccess(Activity activity) {
        try {
            // The splash screen is the ad's host activity, and its GO_TO_APP action makes a
            // dismissal finish the splash.
            splashInterstitial = new InterstitialController(activity, InterstitialController.AdAction.GO_TO_APP, getString(AppResources.StringRes.inter_slplash), this);
            splashInterstitial.loadRequest(AdUtils.buildRequest(this));
            // It runs after the splash ad starts loading. It also starts the config load and the
            // rating check.
            loadBackInterstitial();
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("SplashActivity")
                    .putContentType("Activity")
                    .putContentId("onConnected"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onShareClick(AdConfig item) {
        try {
            Answers.getInstance().logShare(new ShareEvent().putMethod(item.url));
            // Shares this app's own store link. The item only gives the share method that is
            // logged.
            String text = getString(AppResources.StringRes.app_name) + " " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source_" + getVersionName(this);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(AppResources.StringRes.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onFailure(Activity activity) {
        try {
            // With no connection the splash is finished at once, with no splash ad. The back
            // interstitial and config are still loaded.
            activity.finish();
            loadBackInterstitial();
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("SplashActivity")
                    .putContentType("Activity")
                    .putContentId("onNotConnected"));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onNeverRemind() {
        try {
            // Each rating prompt callback logs the same event shape to ErrorLogger and to Answers,
            // and the Answers value carries the version string.
            ErrorLogger.getInstance().logEvent("remind", "-" , "onNotRemind", "onNotRemind");
            Answers.getInstance().logCustom(new CustomEvent("Remind").putCustomAttribute("remind","onNotRemind " + getVersionName(this)));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onInfoClick() {
        try {
            Answers.getInstance().logCustom(new CustomEvent("Info").putCustomAttribute("info","info"));
            // Opens this app's own store page, with no referrer, unlike the cross-promotion links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onExitConfirmed() {
        try {
            Answers.getInstance().logCustom(new CustomEvent("Exit").putCustomAttribute("exit","exit_cross"));
            // The Answers tag "exit_cross" marks a confirmed exit, while onExitRequested logs
            // "exit" when the dialog opens.
            ExitActivity.start(this);
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onShow() {
        try {
            ErrorLogger.getInstance().logEvent("remind", "-" , "onShow", "onShow");
            Answers.getInstance()
                    .logCustom(new CustomEvent("Remind")
                            .putCustomAttribute("remind","onShow " + getVersionName(this)));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onRate() {
        try {
            ErrorLogger.getInstance().logEvent("remind", "-" , "onRate", "onRate");
            Answers.getInstance().logCustom(new CustomEvent("Remind").putCustomAttribute("remind","onRate " + getVersionName(this)));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    @Override
    public void onRemind() {
        try {
            ErrorLogger.getInstance().logEvent("remind", "-" , "onRemind", "onRemind");
            Answers.getInstance().logCustom(new CustomEvent("Remind").putCustomAttribute("remind","onRemind " + getVersionName(this)));
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, false);
        }
    }

    /**
     * Each call replaces backInterstitial with a new controller. There is no try block here, so
     * onSuccess and onFailure catch its exceptions, but onCreate does not.
     */
    protected void loadBackInterstitial() {
        backInterstitial = new InterstitialController(this, InterstitialController.AdAction.BACK_TO_MENU, getString(AppResources.StringRes.inter_to_menu), this);
        backInterstitial.loadRequest(AdUtils.buildRequest(this));
        // The listener is set before loadConfig so that onConfigLoaded gets the result and can
        // fill adData.
        RemoteConfigLoader.getInstance().setListener(this);
        RemoteConfigLoader.getInstance().loadConfig(configName);
        AppRater.showIfDue(this, this);
    }

    @Override
    public void onBackPressed() {
        try {
            // When an ad shows, the menu is put off until onAdDismissed handles BACK_TO_MENU.
            if (backInterstitial.showIfLoaded()) {
                return;
            }
            showMenuWithAds();
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
            showMenuWithAds();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logger is installed first, so all later ErrorLogger calls, including those from the
        // splash path, use the Firebase-backed logger.
        ErrorLogger.getInstance().setInstance(new FirebaseLogger(this));
        // The splash screen is shown only once per process
        if (firstLaunch) {
            // On this path loadBackInterstitial runs later, from onSuccess or onFailure, so each
            // path loads it once per creation.
            ScreenActivity.start(this, true, this);
            firstLaunch = false;
        } else {
            loadBackInterstitial();
        }
    }

}
