/*
 * Extends ImageAdView with capture-time UI handling and a zoom level that persists across rebuilt
 * controllers. takePicture hides the zoom, focus and extra bars and the ad container before the
 * base capture. onPhotoSaved shows them again and re-enables the reticles on the UI thread. The
 * gallery path starts in onPictureTaken and ends in onGranted once write-storage permission is
 * granted, and refreshProgress reapplies the last stopped zoom.
 */
package com.cs.infraredcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cs.csgallery.GridActivity;
import com.cs.ads2.SliderListener;
import com.cs.resources.interfaces.CameraControls;
import com.cs.logging.ErrorLogger;
import com.cs.permission.PermissionHelper;
import com.cs.rotation.RotationSensor;
import com.cs.ui.ImageAdView;

import java.io.File;

public class CameraController extends ImageAdView implements PermissionHelper.GrantedCallback {
	/**
	 * Static, so the zoom value outlives a controller rebuilt by rebuildCameraViews and is shared by
	 * all instances.
	 */
	private static int savedProgress = 0;

	public CameraController(Activity activity, CameraControls cView, SliderListener listener, RotationSensor rotationSensor) {
		super(activity, cView, listener, rotationSensor);
	}

	@Override
	public void onPictureTaken(Bitmap b) {
		// Below API 21 the gallery is opened as a media store view intent with no permission
		// request; if starting it throws, the camera preview is restarted instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			try {
				Intent i = new Intent(
						Intent.ACTION_VIEW,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(i, 1234);
			} catch (Exception e) {
				camera.getCamera().startPreview();
			}
		} else {
			// Request code 15344 must match the case in InfraActivity.onRequestPermissionsResult
			// that forwards the grant to onGranted.
			PermissionHelper.requestPermissionThenRun(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
					15344, this);
		}
	}

	@Override
	public void onSliderStopped(SeekBar seekBar, int i) {
		try {
			super.onSliderStopped(seekBar, i);
			// Stored only after the base call returns without throwing, so a failed slider update
			// is not remembered.
			savedProgress = i;
			if (this.getCamera() != null) {
				setControlsVisible(true);
			}
		} catch (Exception e) {
			ErrorLogger.getInstance().logException(activity, e, false);
		}
	}

    @Override
    public void onPhotoSaved(File file) {
        super.onPhotoSaved(file);

		try {
			// Posted to the UI thread so the view changes happen there, whichever thread calls
			// onPhotoSaved.
			this.activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getZoomControls().getZoomBar() != null) {
                                    getZoomControls().getZoomBar().setVisibility(View.VISIBLE);
                                }
                                if (getZoomControls().getFocusBar() != null) {
                                    getZoomControls().getFocusBar().setVisibility(View.VISIBLE);
                                }
                                if (getZoomControls().getExtraBar() != null) {
                                    getZoomControls().getExtraBar().setVisibility(View.VISIBLE);
                                }
                                if (getZoomControls().getAd() != null && getZoomControls().getAd().getContainer() != null) {
                                    getZoomControls().getAd().getContainer().setVisibility(View.VISIBLE);
                                }
                                // The cast relies on the reticle view being the ZoomCameraView
                                // that InfraActivity sets; any other type throws and is logged.
                                if(reticleView != null){
                                    ((ZoomCameraView) reticleView).setReticlesEnabled(true);
                                }

                            }
                            catch (Exception e) {
                                ErrorLogger.getInstance().logException(activity, e, false);
                            }
                        }
                    });
			Answers.getInstance().logCustom(new CustomEvent("onPictureTaken"));

		}
		catch (Exception e) {
			ErrorLogger.getInstance().logException(this.activity, e, false);
		}
	}

	@Override
	public void takePicture() {
		try {
			Answers.getInstance().logCustom(new CustomEvent("takePhoto"));
			if (getZoomControls().getZoomBar() != null) {
				getZoomControls().getZoomBar().setVisibility(View.INVISIBLE);
			}
			if (getZoomControls().getFocusBar() != null) {
				getZoomControls().getFocusBar().setVisibility(View.INVISIBLE);
			}
			if (getZoomControls().getExtraBar() != null) {
				getZoomControls().getExtraBar().setVisibility(View.INVISIBLE);
			}
			if (getZoomControls().getAd() != null && getZoomControls().getAd().getContainer() != null) {
				getZoomControls().getAd().getContainer().setVisibility(View.INVISIBLE);
			}

			if(reticleView != null) {
				reticleView.postInvalidate();
			}
		} catch (Exception e) {
			ErrorLogger.getInstance().logException(this.activity, e, false);
		}
		// Outside the try, so the capture still runs when hiding the controls fails.
		super.takePicture();
	}

	@Override
	public void onGranted(){
		// Casts the host activity to InfraActivity, so this only works inside that activity.
		GridActivity.start(activity, getPhotoDirectory(activity), (InfraActivity) activity);
	}

	/**
	 * Writes the static zoom back to the zoom bar and replays onSliderStopped so the camera
	 * applies it. For example, 40 saved before a rebuild sets the new bar to 40 and stores 40
	 * again. It does nothing when the controls or the bar are missing.
	 */
	public void refreshProgress() {
		if(getZoomControls()!=null&&getZoomControls().getZoomBar()!=null) {
			getZoomControls().getZoomBar().setProgress(savedProgress);
			onSliderStopped(getZoomControls().getZoomBar(), savedProgress);
		}
	}

}
