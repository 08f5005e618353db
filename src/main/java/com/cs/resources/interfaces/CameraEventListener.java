/*
 * Callbacks from the camera controls for slider moves and releases, plus requests to take a
 * picture and to restart the preview.
 */
package com.cs.resources.interfaces;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.cs.ads2.AdClickListener;

public interface CameraEventListener extends AdClickListener{

	void onSliderStopped(SeekBar bar, int value);
	void onSliderChanged(SeekBar bar, int value);
	void takePicture();
	void onPictureTaken(Bitmap bm);
	void restartPreview();

}
