/*
 * Builds the camera screen inside a RelativeLayout. initPreview creates a new container that holds
 * the camera preview, and addSeekBar and addReticleView then place a zoom bar and the reticle view
 * on it. Seek bar moves and releases are forwarded to the listener as CameraEventListener calls.
 * setZoomProgress and setFocusProgress move the bars from code.
 */
package com.cs.layout;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.cs.ads2.AdContainer;
import com.cs.ads2.VerticalSeekBar;
import com.cs.resources.ResourceIds;
import com.cs.camera.CameraCallback;
import com.cs.camera.CameraPreview;
import com.cs.resources.interfaces.CameraControls;
import com.cs.resources.interfaces.CameraEventListener;

public class CameraControlsView extends AdContainer implements SeekBar.OnSeekBarChangeListener, CameraControls {

	protected CameraPreview cameraPreview = null;
    private VerticalSeekBar extraBar = null;
    private SeekBar zoomBar = null;
    private SeekBar focusBar = null;
	private ReticleView reticleView = null;

	public CameraControlsView(Activity activity) {
		super(activity);
	}


	@Override
	public SeekBar getZoomBar() {
		return zoomBar;
		
	}

	@Override
	public void setZoom(double d) {
		if(reticleView != null){
			reticleView.setZoom(d);
		}
		
	}

	@Override
	public void addSeekBar(int value, boolean addZoom) {
		if(container != null){
			zoomBar = new SeekBar(activity);
			zoomBar.setProgress(value);
			RelativeLayout.LayoutParams zParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				zParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			container.addView(zoomBar, zParam);
			zoomBar.setTag(1);
			zoomBar.setOnSeekBarChangeListener(this);
		}
		
	}

	@Override
	public void initPreview(Camera mCamera, CameraCallback callback) {
		 // The old container is emptied and a new one replaces it, so bars and a reticle view
		 // added before this call are no longer shown and must be added again.
		 cameraPreview = new CameraPreview(activity, callback);
	        if(container != null){
	        	container.removeAllViews();
	        }
        	container = new RelativeLayout(activity);
        	container.removeAllViews();
	        RelativeLayout cameraLayout = new RelativeLayout(activity);
	        cameraLayout.setId(ResourceIds.ViewIds.camLayout);
	        cameraLayout.addView(cameraPreview);
	        
	        container.addView(cameraLayout);
		
	}

	@Override
	public void addReticleView(ReticleView rv) {
		
		if(container != null){
			container.addView(rv);
			reticleView = rv;
		}
	}


	@Override
	public SeekBar getFocusBar() {
		return focusBar;
	}


	/**
	 * Only a different value is set. Setting it makes the bar call onProgressChanged, which
	 * forwards even this code-driven change to the listener. A value of 42.7 is truncated to 42.
	 */
	@Override
	public void setZoomProgress(double value) {
		
		if(container != null){
			if(zoomBar != null){
				int existing = zoomBar.getProgress();
				if(existing != (int) value){
					zoomBar.setProgress((int) value);
				}
			}
		}
		
	}


	@Override
	public SeekBar getExtraBar() {
		return extraBar;
	}


	@Override
	public void setFocusProgress(double value) {
		if(container != null){
			if(focusBar != null){
				int existing = focusBar.getProgress();
				if(existing != (int) value){
					focusBar.setProgress((int) value);
				}
			}
		}
		
	}

	/**
	 * Assumes the base class's listener implements CameraEventListener.
	 */
	public CameraEventListener getListener() {
		return (CameraEventListener) listener;
	}


	@Override
	public void onProgressChanged(SeekBar bar, int i, boolean fromUser) {
		if(getListener() != null && bar != null){
			getListener().onSliderChanged(bar, bar.getProgress());
		}
		
	}


	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		
		
	}


	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		if(getListener() != null && bar != null){
			getListener().onSliderStopped(bar, bar.getProgress());
		}
		
	}

}
