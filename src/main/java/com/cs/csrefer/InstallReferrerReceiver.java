/*
 * Receives a broadcast that carries a "referrer" string extra and records it with the app's
 * version, both through ErrorLogger and as an Answers custom event named "Source". When the extra
 * is absent, the literal "unknown" is recorded instead. Any exception during handling goes to
 * ErrorLogger rather than escaping the receiver.
 */
package com.cs.csrefer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cs.logging.ErrorLogger;

public class InstallReferrerReceiver extends BroadcastReceiver {

    /**
     * Builds versionName + "_" + versionCode, e.g. "2.1_21". Any failure in the package lookup
     * yields "Unknown".
     */
    private String getAppVersion(Context context)
    {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName + "_" + Integer.valueOf(pInfo.versionCode).toString();
        } catch (Exception e) {
            return "Unknown";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            String referral = intent.getStringExtra("referrer");
            if(referral!=null) {
                ErrorLogger.getInstance().logEvent("referrer", "-", getAppVersion(context), referral);
                // The attribute joins the referrer and the version with a space, e.g. "abc
                // 2.1_21".
                Answers.getInstance().logCustom(new CustomEvent("Source").putCustomAttribute("source",referral + " "+ getAppVersion(context)));
            }
                else {
                ErrorLogger.getInstance().logEvent("referrer", "-", getAppVersion(context), "unknown");
                Answers.getInstance().logCustom(new CustomEvent("Source").putCustomAttribute("source","unknown " + getAppVersion(context)));
            }
        }
        catch(Exception e)
        {
            ErrorLogger.getInstance().logException(context, e, true);
        }
    }
}
