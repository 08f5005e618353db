/*
 * Hosts the infrared camera screen by building the controls view, the camera controller and the
 * zoom reticle view, wiring them together and tying the camera to the activity lifecycle.
 * loadBackInterstitial assigns the ad items and config name, calls the base implementation, then
 * builds the camera views. rebuildCameraViews repeats that wiring with fresh objects on restart.
 * onResume restores zoom and resumes the camera, onStop pauses it, and onDestroy closes it.
 * Permission results are routed by request code either to the reticle view for a capture or to the
 * controller for the gallery.
 */
package com.cs.infraredcamera;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import com.ads.policy.AdUtils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.cs.ads2.SliderListener;
import com.cs.layout.CameraControlsView;
import com.cs.layout.DialogTextHolder;
import com.cs.config.ActivityUtils;
import com.cs.config.AdConfig;
import com.cs.home.HomeActivity;
import com.cs.logging.ErrorLogger;
import com.cs.rotation.RotationSensor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class InfraActivity extends HomeActivity {
    private CameraControlsView controlsView;

    private ZoomCameraView zoomView;
    private CameraController cameraController = null;
    /**
     * Grid size passed as rows and columns to each ZoomCameraView.
     */
    private int gridRows = 9, gridColumns = 9;

    @Override
    public void loadBackInterstitial() {
        menuItem1 = new AdConfig(getPackageName(), R.drawable.mainapkicon);
        menuItem2 = new AdConfig(getString(R.string.package1), R.drawable.package1);
        menuItem3 = new AdConfig(getString(R.string.package2), R.drawable.package2);
        menuItem4 = new AdConfig(getString(R.string.package3), R.drawable.package3);
        exitItem1 = new AdConfig(getString(R.string.tittleCrossPackage1),
                getString(R.string.crossPackage1),
                "", R.drawable.crosspackage1, true, 0);
        exitItem2 = new AdConfig(getString(R.string.tittleCrossPackage2),
                getString(R.string.crossPackage2),
                "", R.drawable.crosspackage2, true, 0);
        configName = "prismaticosxx.json";
        // The base implementation runs only after all the ad items and the config name above are
        // assigned.
        super.loadBackInterstitial();
        this.controlsView = new CameraControlsView(this);

        // Receives the splash and interstitial ad string ids and then serves as the controller's
        // slider listener.
        final SliderListener dialogHolder = new DialogTextHolder(this);
        dialogHolder.onValueChanged(R.string.splash_ad);
        dialogHolder.onValueCommitted(R.string.inter_ad);
        RotationSensor rotationSensor = new RotationSensor(this);
        // Only the two landscape rotations are allowed, which matches the sensor-landscape
        // orientation requested below.
        rotationSensor.allowRotation(Surface.ROTATION_90);
        rotationSensor.allowRotation(Surface.ROTATION_270);
        cameraController = new CameraController(this, controlsView, dialogHolder, rotationSensor);

        // The controller is the view's event listener, and setReticleView below hands the view
        // back, so each refers to the other.
        zoomView = new ZoomCameraView(this, cameraController, gridRows, gridColumns, true);
        zoomView.setCenterImage(null);
        controlsView.setListener(cameraController);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        cameraController.openCamera();

        cameraController.setReticleView(zoomView);

        cameraController.applyZoom(false);
        cameraController.refreshProgress();
        // Without a container, the current content view stays as it is.
        if (controlsView.getContainer() != null) {
            setContentView(controlsView.getContainer());
        }
        cameraController.refreshCamera();

        //WINDOW FEATURE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Reads the policy string from remote config, which holds the XML defaults until a fetch
        // has been activated.
        AdUtils.setPolicy(this, FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));
    }

    /**
     * Replaces the controls, controller and zoom view with new instances. The static zoom in
     * CameraController lets refreshProgress carry the zoom level over to the new controller.
     */
    public void rebuildCameraViews() {
        this.controlsView = new CameraControlsView(this);
        final SliderListener dialogHolder = new DialogTextHolder(this);
        dialogHolder.onValueChanged(R.string.splash_ad);
        dialogHolder.onValueCommitted(R.string.inter_ad);
        RotationSensor rotationSensor = new RotationSensor(this);
        rotationSensor.allowRotation(Surface.ROTATION_90);
        rotationSensor.allowRotation(Surface.ROTATION_270);
        cameraController = new CameraController(this, controlsView, dialogHolder, rotationSensor);

        zoomView = new ZoomCameraView(this, cameraController, gridRows, gridColumns, true);
        zoomView.setCenterImage(null);
        controlsView.setListener(cameraController);
        cameraController.openCamera();

        cameraController.setReticleView(zoomView);

        cameraController.applyZoom(false);
        if (controlsView.getContainer() != null) {
            setContentView(controlsView.getContainer());
        }
        cameraController.refreshProgress();
        cameraController.refreshCamera();

    }

    /**
     * Forces sensor landscape while the views are rebuilt, then releases the lock so orientation
     * is no longer forced.
     */
    public void rebuildCameraViewsInLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        rebuildCameraViews();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("InfraActivity")
                .putContentType("Activity")
                .putContentId("0003"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // A failure while closing the camera is logged and does not prevent super.onDestroy.
        try {
            if (cameraController != null) {
                cameraController.close();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Codes match the ones passed to PermissionHelper: 11344 comes from the ZoomCameraView
        // capture and 15344 from the CameraController gallery.
        switch (requestCode) {
            case 11344: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (zoomView != null) {
                        ActivityUtils.runIfActive(this, new Runnable() {
                            @Override
                            public void run() {
                                // The zoom view's onGranted hides the reticles and takes the
                                // picture.
                                zoomView.onGranted();
                            }
                        });
                    }

                } else {
                    Toast.makeText(this, "We need permissions for take photo", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 15344: {
                // A denied gallery request shows no message and does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraController.onGranted();
                }
            }
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // onRestart runs before onStart and onResume, so the onResume that follows acts on the
            // newly built controller.
            rebuildCameraViewsInLandscape();
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (cameraController != null) {
                // The saved zoom is restored before the camera resumes.
                cameraController.refreshProgress();
                cameraController.resume();
                cameraController.refreshPreviewView();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (cameraController != null) {
                // Paused in onStop rather than onPause, so the camera keeps running while the
                // activity is only partly hidden.
                cameraController.pause();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(this, e, true);
        }
    }
}
