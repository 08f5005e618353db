/*
 * Walks the whole start and prints one line per screen reached. It first checks what exists at
 * process start, then launches the launcher activity and reads the splash's two text views and the
 * permissions it asked for. Finally it runs Launch.cameraScreen and lists the simple class names
 * of the camera layout's direct children. The printed lines are diagnostics; the assertions are
 * the app name on the splash and a ZoomCameraView in the camera layout.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.analytics.FirebaseLogger;
import com.cs.cssplash.ScreenActivity;
import com.cs.logging.ErrorLogger;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as the README's start command runs it: it prints the screens it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Launch.reset();
    }

    @Test
    public void launcherShowsTheSplashThenTheCameraScreen() throws Exception {
        // These hold before any activity starts, so they are set up when the application object is
        // created.
        assertTrue(Launch.app() instanceof App);
        assertTrue(ErrorLogger.getInstance() instanceof FirebaseLogger);
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("default", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));

        // Only the device is prepared here. cameraScreen below calls device() again and starts a
        // fresh launcher, so the splash inspected here is not the one that leads to the camera.
        Launch.device(true);
        Activity home = Launch.launcher().get();
        ScreenActivity splash = Launch.next(home, ScreenActivity.class).get();
        TextView name = splash.findViewById(com.cs.cssplash.ResourceIds.IdIds.txtview);
        TextView loading = splash.findViewById(com.cs.cssplash.ResourceIds.IdIds.txtLoading);
        // getLastRequestedPermission returns the splash's latest request, and the join prints its
        // permission names separated by commas.
        System.out.println("screen: splash (" + splash.getClass().getName() + ") shows \"" + name.getText()
                + "\" and \"" + loading.getText() + "\", asks for " + String.join(", ",
                shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertEquals(home.getString(R.string.app_name), name.getText().toString());

        InfraActivity camera = Launch.cameraScreen(true).get();
        ViewGroup content = (ViewGroup) camera.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout the activity set. Only
        // its direct children are listed, and the casts require that root to be a ViewGroup.
        View screen = content.getChildAt(0);
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) screen).getChildCount(); i++) {
            views.append(' ').append(((ViewGroup) screen).getChildAt(i).getClass().getSimpleName());
        }
        // Only sensor landscape prints "landscape"; any other requested orientation prints "any
        // orientation".
        System.out.println("screen: camera (" + camera.getClass().getName() + "), "
                + (camera.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                ? "landscape" : "any orientation")
                + ", views:" + views + ", policy " + com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));
        assertTrue(views.toString().contains("ZoomCameraView"));
    }
}
