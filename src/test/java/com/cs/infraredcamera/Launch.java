/*
 * Starts the app under Robolectric the way a device would. device() stubs one back camera and
 * either a connected Wi-Fi network or none, and resets HomeActivity's static splash flag and app
 * data. launcher() resolves the manifest's launch intent, and next() turns the last intent an
 * activity started into a running activity of the expected type. cameraScreen() chains these,
 * granting storage before launch and the camera on the splash, then drains the main looper so the
 * camera screen is ready.
 */
package com.cs.infraredcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cs.cssplash.ScreenActivity;
import com.cs.home.HomeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android would: the launcher activity from the manifest, then the splash it
 * opens, on Robolectric's camera. Shared by the tests and the README's start command.
 */
public final class Launch {
    private Launch() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A back camera and, online or not, a network; the splash flag and app list are reset as in a new process. */
    public static void device(boolean online) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With online false the active network info is set to null, which ConnectivityManager
        // reports as no connection at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // These statics would otherwise keep what an earlier launch left. Setting them back makes
        // the next launcher start behave as the first one in a process.
        ReflectionHelpers.setStaticField(HomeActivity.class, "firstLaunch", true);
        ReflectionHelpers.setStaticField(HomeActivity.class, "adData", null);
    }

    /** The launcher activity that the manifest names, created as Android creates it. */
    public static ActivityController<Activity> launcher() throws Exception {
        // getLaunchIntentForPackage returns the intent for the activity the manifest marks as
        // launcher. Without one it would be null and the next line would throw a
        // NullPointerException.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity that from started last: it must be of the given type, built from its intent. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity reads the following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes the test fail at once, with the actual intent in the
        // message, when a different screen or none was started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launcher, then the splash, where the user grants the camera. */
    public static ActivityController<InfraActivity> cameraScreen(boolean online) throws Exception {
        device(online);
        // Storage is granted before launch. The camera is granted only once the splash is showing,
        // like a user answering its prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        @SuppressWarnings("unchecked")
        ActivityController<InfraActivity> launched = (ActivityController<InfraActivity>) (ActivityController<?>) launcher();
        InfraActivity home = launched.get();
        ScreenActivity splash = next(home, ScreenActivity.class).get();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the permission callback directly, as the system would after the user answers. The
        // grant on the line before makes later permission checks agree with the result passed
        // here.
        splash.onRequestPermissionsResult(12344, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work the splash posted after the grant, so the camera screen is set up before
        // the controller is returned.
        idle();
        return launched;
    }

    public static void idle() {
        // Runs the tasks queued on the main looper. Tests call it at the points where asynchronous
        // results, such as an ad failure or loaded data, must have landed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image loader is a process singleton: each test's App starts it again. */
    public static void reset() {
        ImageLoader.getInstance().destroy();
    }
}
