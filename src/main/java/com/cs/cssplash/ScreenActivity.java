/*
 * Shows a full-screen splash with the app name and a tilted loading label, then reports the
 * outcome to a SplashCallback. start() stores the callback in a static field and launches the
 * activity with a boolean extra. onCreate() then either reports success at once or asks for the
 * camera permission through PermissionHelper. Once the permission is granted, network connectivity
 * decides between onSuccess and onFailure; a denial finishes the activity and ends the process.
 */
package com.cs.cssplash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cs.logging.ErrorLogger;
import com.cs.permission.PermissionHelper;

public class ScreenActivity extends Activity implements PermissionHelper.GrantedCallback {

    public interface SplashCallback
    {
        void onSuccess(final Activity context);

        void onFailure(final Activity context);
    }

    /**
     * The extra key shared by start() and readExtras(). The value travels as a Serializable
     * Boolean.
     */
    public static String PERMISSION_NEEDED_KEY = "permission_needed";

    /**
     * Stays true unless readExtras() finds an intent to read it from.
     */
    private boolean permissionNeeded = true;
    /**
     * Static, so all instances share it. start() overwrites it, and onDestroy() clears it unless
     * the splash is recreated for a configuration change; after that nothing is reported.
     */
    private static SplashCallback callback = null;
    public Typeface typeface;


    /**
     * The callback is stored before the activity starts, so the new instance's onCreate can report
     * to it. A later start() replaces it for any splash that is still showing.
     */
    public static void start(Context context, boolean permissionNeeded, SplashCallback splashCallback)
    {
        callback = splashCallback;
        Intent intent = new Intent(context, ScreenActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(PERMISSION_NEEDED_KEY, permissionNeeded);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Unboxes the extra that start() put in, so the launching intent is expected to carry it.
     */
    private void readExtras()
    {
        Intent i = getIntent();
        if (i != null) {
            permissionNeeded = (Boolean)i.getSerializableExtra(PERMISSION_NEEDED_KEY);
        }
    }

    /**
     * Reports connected only when an active network exists and is connected. If the lookup throws,
     * the error is logged and the device is treated as online, so the flow still goes on to
     * onSuccess.
     */
    public boolean isOnline() {
        try
        {
            ConnectivityManager conMgr =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        catch(Exception e)
        {
            ErrorLogger.getInstance().logDebug(Log.ERROR,"ScreenActivity","isOnline");
            ErrorLogger.getInstance().logException(this,e, false);
            return true;
        }
    }

    /**
     * Part of PermissionHelper.GrantedCallback. It reports success when online and failure
     * otherwise, and reports nothing when no callback is set.
     */
    @Override
    public void onGranted() {
        if(callback != null) {
            if (isOnline()) {
                callback.onSuccess(ScreenActivity.this);
            } else {
                callback.onFailure(ScreenActivity.this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try
        {

            ErrorLogger.getInstance().logDebug(Log.INFO,"ScreenActivity","onCreate Init");

            // Must run before setContentView, because window features can't be requested once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            readExtras();
            setContentView(ResourceIds.LayoutIds.cs_activity_main);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            typeface = Typeface.create("sans", Typeface.BOLD_ITALIC);
            TextView tvText = (TextView) findViewById(ResourceIds.IdIds.txtview);
            TextView txtLoading = (TextView) findViewById(ResourceIds.IdIds.txtLoading);
            tvText.setTypeface(typeface);
            txtLoading.setTypeface(typeface);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float width = metrics.widthPixels;
            float height = metrics.heightPixels;
            // The text size scales by the short side over the long side. For example, a 1080x1920
            // portrait screen gives 1080/1920*90 = 50.6 sp, and a 1920x1080 landscape screen uses
            // a base of 120, giving 67.5 sp.
            float textSize = 90;

            if(width>height) {
                textSize = 120;
            }

            tvText.setTextSize((width > height ? height / width : width / height) * textSize);

            String appName = getString(ResourceIds.StringIds.app_name);
            String txtLoadingText = getString(ResourceIds.StringIds.txtLoading);

            txtLoading.setText(txtLoadingText);
            tvText.setText(appName);
            // Rotates both labels from 0 to -15 degrees about their top-left corner. No duration
            // is set, so the tilt applies at once, and fillAfter keeps it.
            RotateAnimation anim = new RotateAnimation(0, -15);
            anim.setFillAfter(true);
            txtLoading.setAnimation(anim);
            tvText.setAnimation(anim);

            if(permissionNeeded)
            {
                // 12344 is the request code that onRequestPermissionsResult checks, so the two
                // values must stay equal.
                PermissionHelper.requestPermissionThenRun(this, Manifest.permission.CAMERA, 12344, this);
            }
            else
            {
                if (callback != null) {
                    callback.onSuccess(ScreenActivity.this);
                }
            }
        }
        catch (Exception e)
        {
            ErrorLogger.getInstance().logException(this,e, false);
            if(callback != null) {
                callback.onFailure(ScreenActivity.this);
            }
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // During a rotation the callback is kept, so the recreated instance can still report.
        if (!isChangingConfigurations())
            callback = null;
    }

    /**
     * Only request code 12344 is handled. An empty result array counts as a denial, which ends the
     * process rather than reporting onFailure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], final int[] grantResults) {
        switch (requestCode) {
            case 12344:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if(isOnline()) {
                        if(callback != null) {
                            callback.onSuccess(ScreenActivity.this);
                        }
                    }
                    else
                    {
                        if(callback != null) {
                            callback.onFailure(ScreenActivity.this);
                        }
                    }
                }
                else
                {
                    finish();
                    System.exit(0);
                }
                return;
        }
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

}
