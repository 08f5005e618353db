/*
 * Runs a callback at once when a permission is already granted; otherwise it asks for the
 * permission through PermissionUtils.requestPermissions with the given request code. The callback
 * is not run after a request. The result comes back through the activity's own permission-result
 * handling, so the caller must act on it there.
 */
package com.cs.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {
    public interface GrantedCallback {
        public void onGranted();
    }

    public static void requestPermissionThenRun(Activity activity, String permission, int requestCode, GrantedCallback callback) {
        // checkSelfPermission throws IllegalArgumentException for a null permission.
        if (PermissionUtils.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // the permission is requested whether or not a rationale should be shown
            if (PermissionUtils.shouldShowRationale(activity, permission)) {
                String[] perms = new String[1];
                perms[0] = permission;
                PermissionUtils.requestPermissions(activity, perms, requestCode);
            } else {
                String[] perms = new String[1];
                perms[0] = permission;
                PermissionUtils.requestPermissions(activity, perms, requestCode);
            }
        }
        else {
            // Runs synchronously on the caller's thread, before this method returns.
            callback.onGranted();
        }
    }
}
