/*
 * Drives a shared camera from UI events: rotation callbacks set the preview's display orientation,
 * slider callbacks from the controls view change the zoom or the zoom percent, and lifecycle calls
 * open, pause and close the camera. The camera object is static, and so are the last zoom and
 * slider values, so every instance of this class works on the same camera and values. Preview
 * frames are decoded and handed to the reticle view as its center image. A saved photo is
 * announced with a toast and a media scan.
 */
package com.cs.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.cs.ads2.BaseAdController;
import com.cs.ads2.SliderListener;
import com.cs.logging.ErrorLogger;
import com.cs.resources.ResourceIds;
import com.cs.camera.CameraCallback;
import com.cs.resources.interfaces.CameraControls;
import com.cs.resources.interfaces.CameraEventListener;
import com.cs.rotation.OnRotationListener;
import com.cs.rotation.RotationSensor;

import java.io.File;

public class CameraController extends BaseAdController implements CameraCallback, CameraEventListener, OnRotationListener {
	
	/**
	 * Shared by all instances. close() sets it to null, and openCamera() replaces it when it is
	 * missing or released.
	 */
	protected static com.cs.camera.CameraController camera = null;

	protected RotationSensor orientationTracker = null;
	protected ReticleView reticleView = null;
	/**
	 * Last value of the bar tagged 2. It is static, so it outlives an instance, and
	 * setZoomAndRefresh replays it.
	 */
	protected static int sliderValue = 0;
	/**
	 * Last zoom value. applyZoom presets a newly added zoom bar to it.
	 */
	protected static int zoomValue = 0;
	
	public CameraController(Activity activity, CameraControls adControls, SliderListener listener, RotationSensor orientationTracker) {
		super(activity, adControls, listener);
		this.orientationTracker = orientationTracker;
		// Tracking starts at construction. pause() stops it and resume() starts it again.
		this.orientationTracker.start(this);
		this.activity = activity;
	}
	public static String getPhotoDirectory(Activity act){
		return new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator)
				.append(Environment.DIRECTORY_DCIM).append(File.separator).append(act.getPackageName()).toString();
	}
	
	public static com.cs.camera.CameraController getCamera(){
		return camera;
	}

    @Override
    public Context getContext(){
    	return activity;
    }

	/**
	 * Turns device rotation into a preview display orientation from camera 0's mounting angle.
	 * Back camera: orientation 90 and rotation 90 give (90-90+360)%360 = 0. Front camera:
	 * orientation 270 and rotation 90 give (270+90)%360 = 0, then (360-0)%360 = 0, and that second
	 * step undoes the front lens's mirror image. A released camera gets the rotation but not the
	 * display orientation.
	 */
	@Override
	public void onRotationChanged(int rotation) {
		
		try{
        if(camera != null ){ 
        	camera.setRotation(rotation);
            if(!camera.getReleased()){
                int result;
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(0, info);
                int rot = activity.getWindowManager().getDefaultDisplay().getRotation();
                
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    result = (info.orientation + rotation) % 360; // clock wise 
                    result = (360 - result) % 360; // compensate the mirror
                    
                } else { // back-facing
                    result = (info.orientation - rotation + 360) % 360;
                }
                
                camera.setDisplayOrientation(result);
                camera.refocus();
                
            if(reticleView != null){
            	reticleView.postInvalidate();
            	}
            }
        }
        }catch(Exception e){
        	ErrorLogger.getInstance().logException(activity, e, false);
        	ErrorLogger.getInstance().logEvent("sensor_changed", "CameraController", "onSensorChanged", "ok");
        }
	}

	/**
	 * Zoom path for bars not tagged 2. When the device supports zoom, capture pauses while the
	 * zoom is set and the controls and reticle view are updated. The stored slider value is then
	 * replayed through onSliderStopped, and capture resumes only if the zoom percent is above
	 * zero. Without zoom support the progress goes to setZoomLevel, which uses the zoom percent
	 * instead.
	 */
	public void setZoomAndRefresh(int progress, boolean draw){
		if(camera != null && camera.getCamera() != null){
            if(com.cs.camera.CameraController.supportsZoom(camera.getCamera())){
                camera.setCapturing(false);
				camera.setZoom(Double.valueOf(progress), width, height);
				zoomValue = progress;
				if(draw){
					camera.refocus();
				}
				if(getZoomControls() != null){
					getZoomControls().setZoom(zoomValue);
					getZoomControls().setZoomProgress(zoomValue);
				}
				if(getZoomControls().getFocusBar() != null){

					onSliderStopped(getZoomControls().getFocusBar(), sliderValue);
                    if(camera.getCamera() != null && com.cs.camera.CameraController.supportsZoom(camera.getCamera()) && camera.getZoomPercent() > 0 ){
                        camera.setCapturing(true);
                    }

				}
	        }else{
	        	setZoomLevel(progress, false);
	        }
        }		
	}
	@Override
	public void onPictureTaken(Bitmap bm) {

	}


	@Override
	public void onSurfaceReady(SurfaceHolder holder) {
		try{

			if(camera != null){
				if(!camera.getReleased()){
					camera.restartPreview(holder);
		            if(camera.getCamera() != null){
						camera.getCamera().startPreview();
					}
				}else{
					ErrorLogger.getInstance().logEvent("surface_changed_control", "CameraController", "onSurfaceChanged", "not_working");
				}
			}
			
		
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		
		}
	}
	/**
	 * Handles a finished drag. Bars tagged 2 go to setSliderZoom; all others, including a null bar
	 * treated as tag 1, go to setZoomAndRefresh with a redraw. A missing or released camera
	 * changes nothing, but refreshCamera still runs.
	 */
	@Override
	public void onSliderStopped(SeekBar bar, int value) {
		try{
			int barTag = 1;
			if(bar != null){
				// The controls view sets tags as Integer, and the zoom bar gets 1. An untagged bar
				// returns null here, the unboxing throws, and the catch logs it.
				barTag = (Integer) bar.getTag();

			}
			if(camera != null){
			
			if(!camera.getReleased()){
				
				if(barTag != 2){
					
					setZoomAndRefresh(value, true);
					
				}else{
					setSliderZoom(value, true);
				}
			}
			}
			refreshCamera();

		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}	
	}




	/**
	 * The view is registered with the controls only if they exist. Otherwise it is only kept here
	 * and is not added to any layout.
	 */
	public void setReticleView(ReticleView rv){
		reticleView = rv;
		if(getZoomControls() != null){
		getZoomControls().addReticleView(rv);
		}
	}
	
	/**
	 * runOnUiThread keeps the toast and the return of the controls on the UI thread, whichever
	 * thread calls this. The media scan broadcast makes the new file visible to media apps. A null
	 * file shows the error text and skips the scan.
	 */
	@Override
	public void onPhotoSaved(final File file) {

		try{

		if(controller != null){
			final String savedMessage =  activity.getString(ResourceIds.StringIds.file_saved);
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					String text = file != null ? savedMessage + ": " + file.getAbsolutePath() : activity.getString(ResourceIds.StringIds.error_file_saved);
					Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
					setControlsVisible(true);
				}  
			});
			

					if (file != null) {
					    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					    intent.setData(Uri.fromFile(file));
					    activity.sendBroadcast(intent);
					}
					refreshCamera();
		}
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
	}
	
	/**
	 * Adds a fresh zoom bar preset to the stored zoomValue, then applies that value to the camera
	 * and the reticle view. Nothing happens without controls.
	 */
	public void applyZoom(boolean draw){
		try{

			if(getZoomControls() != null){
				getZoomControls().addSeekBar(zoomValue, draw);
			if(camera != null){
				camera.setZoom(Double.valueOf(zoomValue), width, height);
				if(getZoomControls() != null){
					getZoomControls().setZoom(zoomValue);
				}
			}
			}
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
	}
	
	@Override
	public void onFrame(byte[] camData) {
		// Each preview frame is decoded as a compressed image and becomes the reticle view's
		// center image. A frame that cannot be decoded gives a null bitmap, which clears the
		// image.
		Bitmap bm = BitmapFactory.decodeByteArray(camData, 0, camData.length);
		reticleView.setImage(bm);
		
	}

	@Override
	public void onFocusComplete() {
		
	}

	@Override
	public void onPreviewEnded() {
		
	}

	/**
	 * Zoom-percent path used when zoom is unsupported. Progress 0 stops frame capture and, when
	 * draw is set, clears the shown frame; any other value starts capture. getCamera() returns the
	 * same static object as camera.
	 */
	public void setZoomLevel(int progress, boolean draw){
		if(progress == 0){
			getCamera().setCapturing(false);
			if(draw){
			reticleView.setImage(null);
			}
		}else{
			getCamera().setCapturing(true);
		}
		camera.setZoomPercent(progress);
		camera.refocus();
		zoomValue = progress;
		if(getZoomControls() != null){
			getZoomControls().setZoom(zoomValue);
			getZoomControls().setZoomProgress(zoomValue);
		}

	}

	/**
	 * Live drag with the same routing as onSliderStopped. The zoom path gets draw=false. The tag-2
	 * branch always clears the image at 0 and does not refocus.
	 */
	@Override
	public void onSliderChanged(SeekBar bar, int value) {	
		try{
			int barTag = 1;
			if(bar != null){
				barTag = (Integer) bar.getTag();
			}
		if(camera != null && !camera.getReleased()){
			if(barTag != 2){
			setZoomAndRefresh(value, false);
			}else{
				if(value == 0){
					getCamera().setCapturing(false);
					reticleView.setImage(null);
				}else{
					getCamera().setCapturing(true);
				}
				camera.setZoomPercent(value);
				sliderValue = value;
				if(getZoomControls() != null){
				getZoomControls().setFocusProgress(sliderValue);
				}
			}
		}
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
	}

	/**
	 * Works like setZoomLevel, but records the value in sliderValue, moves the focus bar and
	 * always refocuses.
	 */
	protected void setSliderZoom(int progress, boolean draw){
		if(progress == 0){
			getCamera().setCapturing(false);
			if(draw){
				reticleView.setImage(null);
			}
		}else{
		getCamera().setCapturing(true);
		}
		camera.setZoomPercent(progress);
		sliderValue = progress;
		if(getZoomControls() != null){
		getZoomControls().setFocusProgress(sliderValue);
		}
		getCamera().refocus();

	}

	/**
	 * If the capture throws, the controls are made visible again here, as onPhotoSaved does after
	 * a save.
	 */
	@Override
	public void takePicture() {

		if(camera != null){
			try {
				camera.takePhoto(this, controller.getContainer(), 
						controller.getContainer().getWidth(), 
						controller.getContainer().getHeight(), 
						getPhotoDirectory(activity));
			} catch (Exception e) {
				
				ErrorLogger.getInstance().logException(activity, e, false);	
				setControlsVisible(true);
			}
		}
		
	}

	/**
	 * Starts the preview. If that throws, it reconnects to the camera and restarts the preview
	 * from a stopped state; only a failure of this retry is logged as an exception.
	 */
	@Override
	public void restartPreview() {
		try{
			if(camera != null){
				if(camera.getCamera() != null){
				camera.getCamera().startPreview();
				}
			}
		}catch(Exception e){
			try{
				ErrorLogger.getInstance().logEvent("restart_view", CameraController.class.getName(), "restartView", "FailStartPreview");
				if(camera != null){
					if(camera.getCamera() != null){
						camera.getCamera().reconnect();
						camera.getCamera().stopPreview();

						camera.getCamera().startPreview();
					}

				}
			}catch (Exception ee) {
				ErrorLogger.getInstance().logException(activity, ee, false);   

			}
		}
		
	}

	public void refreshPreviewView(){
		if(reticleView != null){
			reticleView.postInvalidate();
		}
	}
	/**
	 * Assumes the base class's controller implements CameraControls; the cast fails otherwise.
	 */
	public CameraControls getZoomControls(){
		return (CameraControls) controller;
	}
	/**
	 * Restarts the rotation tracking that pause() stopped. pause() also released the camera, so
	 * openCamera() must replace it.
	 */
	@Override
	public void resume() {
		if(orientationTracker != null){
			orientationTracker.start(this);
		}
		super.resume();
	}
	/**
	 * When controls exist, this ends with a freshly opened camera. An open camera is released
	 * first, and a missing or released one is replaced. If the release throws, reopen stays false
	 * and no new camera is opened.
	 */
	public void openCamera(){
		boolean reopen = false;
		try{
			if(camera != null){
				reopen = camera.getReleased();
				if(!reopen){
					camera.stopPreviewAndRelease();
					reopen = true;
				}
			}else{
				reopen = true;
			}
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
		if(camera == null || reopen){
			// Nothing is opened when there is no controller to host the preview.
			if(controller != null){
				try{
					// A new preview layout with this as its callback is built before the new
					// camera is created, so onSurfaceReady can restart the new camera's preview
					// once the surface exists.
					getZoomControls().initPreview(null, this);
					camera = new com.cs.camera.CameraController(this);
					camera.openCamera();

				}catch(Exception e){
					// This failure is logged with true and ends in a dialog whose OK button exits
					// the process.
					ErrorLogger.getInstance().logException(activity,e, true);
					showCameraError();
				}
			}
		}
	}
	
	
	public void showCameraError(){
			new AlertDialog.Builder(activity)
			.setTitle("Sorry")
			.setMessage("Your camera is not available or is in use by other applications...\n Closing those apps or restarting the device may help!")
			.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { 
					System.exit(0);
				}
			})
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
		
	}


	public void refreshCamera(){
		if(camera != null && camera.getCamera() != null){
			camera.refocus();
			}
	}
	
	/**
	 * INVISIBLE hides the bars but keeps their space in the layout. Reticle items are switched on
	 * or off through setReticlesEnabled.
	 */
	public void setControlsVisible(boolean visible) {
		if(getZoomControls() != null){
			if(getZoomControls().getZoomBar() != null){
				getZoomControls().getZoomBar().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
			if(getZoomControls().getFocusBar() != null){
				getZoomControls().getFocusBar().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
			if(getZoomControls().getExtraBar() != null){
				getZoomControls().getExtraBar().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
			if(reticleView != null){
				reticleView.setReticlesEnabled(visible);
			}
		}

	}

	/**
	 * Stops tracking and releases the camera but keeps the static reference, so getReleased()
	 * tells openCamera() to replace it.
	 */
	@Override
	public void pause() {
		super.pause();
		try{
			orientationTracker.stop();
				if(camera != null){
				camera.stopPreviewAndRelease();
			}
			
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
		
	}

	/**
	 * Unlike pause(), this clears the static reference, so the next openCamera() builds a camera
	 * from scratch.
	 */
	@Override
	public void close() {
		super.close();
		try{
			if(camera != null){
				camera.releaseCamera();
				camera = null;
			}
		}catch(Exception e){
			ErrorLogger.getInstance().logException(activity, e, false);
		}
		
	}
}
