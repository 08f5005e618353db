/*
 * Contract for the camera screen's controls: access to the zoom, focus and extra bars, moving the
 * bars from code, and building the preview and the reticle overlay.
 */
package com.cs.resources.interfaces;

import android.hardware.Camera;
import android.widget.SeekBar;

import com.cs.ads2.AdController;
import com.cs.camera.CameraCallback;
import com.cs.layout.ReticleView;

public interface CameraControls extends AdController{

	SeekBar getZoomBar();
	void setZoom(double d);
	void addSeekBar(int value, boolean addZoom);
	void initPreview(Camera mCamera, CameraCallback cb);
	void addReticleView(ReticleView rv);
	SeekBar getFocusBar();
	void setZoomProgress(double value);
	SeekBar getExtraBar();
	void setFocusProgress(double value);
	

}
