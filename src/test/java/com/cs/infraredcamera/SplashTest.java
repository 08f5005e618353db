/*
 * Follows the launcher into the splash and checks when the splash finishes. Meanwhile it reads the
 * home activity's private splashInterstitial and cameraController fields by reflection.
 * grantCameraOnTheSplash repeats Launch.cameraScreen's steps without idling the looper, so each
 * test controls when queued work, such as the ad load's failure, runs.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.cs.cssplash.ScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void tearDown() {
        Launch.reset();
    }

    private InfraActivity home;
    private ScreenActivity splash;
    /**
     * Kept as a controller so a test can recreate the splash, as a rotation does.
     */
    private ActivityController<ScreenActivity> shown;

    private void grantCameraOnTheSplash(boolean online) throws Exception {
        Launch.device(online);
        home = (InfraActivity) Launch.launcher().get();
        shown = Launch.next(home, ScreenActivity.class);
        splash = shown.get();
        org.robolectric.Shadows.shadowOf(Launch.app()).grantPermissions(Manifest.permission.CAMERA);
        splash.onRequestPermissionsResult(12344, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void onlineTheSplashWaitsForItsAdThenLeavesForTheCameraScreen() throws Exception {
        grantCameraOnTheSplash(true);
        assertNotNull(ReflectionHelpers.getField(home, "splashInterstitial"));
        assertNotNull(ReflectionHelpers.getField(home, "cameraController"));
        // Online, the splash waits: it only finishes once the looper runs and the ad load reports
        // failure.
        assertFalse(splash.isFinishing());
        Launch.idle(); // the splash ad fails to load
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashRotatedWhileItsAdLoadsStillLeavesForTheCameraScreen() throws Exception {
        grantCameraOnTheSplash(true);
        // recreate destroys and rebuilds the activity; the rebuilt instance, not the original,
        // must still finish when the ad result arrives.
        ScreenActivity rotated = shown.recreate().get();
        Launch.idle(); // the splash ad fails to load
        assertTrue(rotated.isFinishing());
    }

    @Test
    public void offlineTheSplashLeavesAtOnceWithoutAnAd() throws Exception {
        grantCameraOnTheSplash(false);
        assertTrue(splash.isFinishing());
        // Offline, no interstitial is created and the splash finishes at once, yet the camera
        // controller is still set up.
        assertNull(ReflectionHelpers.getField(home, "splashInterstitial"));
        assertNotNull(ReflectionHelpers.getField(home, "cameraController"));
    }

    @Test
    public void theSplashShowsOnlyOncePerProcess() throws Exception {
        InfraActivity first = Launch.cameraScreen(true).get();
        // Clears the intents the first launch queued so the check below sees only what the second
        // launcher start does.
        org.robolectric.Shadows.shadowOf(Launch.app()).clearNextStartedActivities();
        // The second start does not call device() again, so the static splash flag keeps whatever
        // the first launch left it as.
        InfraActivity second = (InfraActivity) Launch.launcher().get();
        assertNull(org.robolectric.Shadows.shadowOf(second).getNextStartedActivity());
        assertNotNull(ReflectionHelpers.getField(second, "cameraController"));
        assertNotNull(first);
    }
}
