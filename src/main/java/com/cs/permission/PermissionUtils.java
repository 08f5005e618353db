package com.cs.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class PermissionUtils {

    /**
     * Called on API 23+ right before the system permission request.
     */
    public interface PermissionRequestListener {
        /***
         * Request permission
         */
        void onRequest(int requestCode);
    }

    /***
     * Permission callback
     */
    public interface PermissionResultCallback {

        /***
         * Request permission result
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults);
    }

    private static PermissionInterceptor listener;

    /**
     * Check self permission
     *
     * @param context Context
     * @param permission The name of the permission being checked
     * @return The permission status
     * 0 PackageManager#PERMISSION_GRANTED
     * -1 PackageManager#PERMISSION_DENIED
     */
    public static int checkSelfPermission(Context context, String permission) {
        // Rejected early; a null permission throws instead of returning a status.
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }

        return context.checkPermission(permission, android.os.Process.myPid(),
                        android.os.Process.myUid());
    }

    /***
     * request permissions
     * @param activity Activity
     * @param permissions The permissions required
     * @param requestCode requestCode
     */
    public static void requestPermissions(final Activity activity, final String[] permissions,
        final int requestCode) {
        // An interceptor returning true takes over the request and nothing below runs.
        if(listener == null || !listener.intercept(activity, permissions, requestCode)) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity instanceof PermissionRequestListener) {
                    ((PermissionRequestListener) activity).onRequest(requestCode);
                }
                // The result arrives through the activity's own onRequestPermissionsResult.
                activity.requestPermissions(permissions, requestCode);
            } else if (activity instanceof PermissionResultCallback) {
                // Posted so the callback arrives later on the main thread, like a real request
                // result, not during this call.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        final int[] grantResults = new int[permissions.length];

                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();

                        final int permissionCount = permissions.length;
                        for (int i = 0; i < permissionCount; i++) {
                            grantResults[i] =
                                packageManager.checkPermission(permissions[i], packageName);
                        }

                        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode,
                            permissions, grantResults);
                    }
                });
            }
        }
    }

    /**
     * You need to show user why your app need this permission
     * @param activity Activity
     * @param permission The name of the permission being checked
     * @return true or false： Whether you should show UI with rationale for requesting a permission.
     */
    public static boolean shouldShowRationale(Activity activity,
        String permission) {
        // Below API 23 no rationale is ever needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public interface PermissionInterceptor {
        boolean intercept(Activity act, String[] permissions, int requestCode);
    }
}
