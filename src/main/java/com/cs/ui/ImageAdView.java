/*
 * Extends CameraController to turn each camera frame into a colour-altered bitmap and hand it to
 * reticleView. It also sets a DCIM-based storage path named after the app. onFrame decodes the
 * frame bytes, flips the red bits of every pixel and builds a new ARGB_8888 bitmap. resume also
 * restarts the preview and logs any failure, and openCamera switches the opened camera into
 * capturing mode.
 */
package com.cs.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.cs.ads2.SliderListener;
import com.cs.camera.CameraCallback;
import com.cs.resources.interfaces.CameraControls;
import com.cs.resources.interfaces.CameraEventListener;
import com.cs.layout.CameraController;
import com.cs.logging.ErrorLogger;
import com.cs.rotation.OnRotationListener;
import com.cs.rotation.RotationSensor;

import java.io.File;

public class ImageAdView extends CameraController
        implements CameraCallback, CameraEventListener, OnRotationListener {
	private static File cacheDir;
	/**
	 * Static and rewritten by every constructor call, so the most recently created view sets it
	 * for all of them. It is a relative path made of the DCIM directory name and the app name, not
	 * an absolute one.
	 */
	public static String storagePath;
	
	public ImageAdView(Activity act, CameraControls controls, SliderListener listener, RotationSensor rotationSensor) {
		super(act, controls, listener, rotationSensor);

		storagePath = File.separator +
			Environment.DIRECTORY_DCIM
			+ File.separator 
			+ act.getString(AppResources.Ids.app_name);
	}

	@Override
	public void onFrame(byte[] data) {
		// data must hold an encoded image that BitmapFactory can decode, such as a JPEG.
		Bitmap origin = BitmapFactory.decodeByteArray(data, 0, data.length);
		int[] pixels = new int[origin.getWidth() * origin.getHeight()];
		origin.getPixels(pixels, 0, origin.getWidth(), 0, 0, origin.getWidth(), origin.getHeight());
		// invert the red channel of every pixel
		for(int i = 0; i < pixels.length; i++) {
			// Example: 0xFF336699 becomes 0xFFCC6699; alpha, green and blue stay unchanged.
			pixels[i] = pixels[i] ^ 0xFF0000;
		}
		Bitmap inverted = Bitmap.createBitmap(pixels, origin.getWidth(), origin.getHeight(), 
				Bitmap.Config.ARGB_8888);
		// The pixels already live in inverted, so the source bitmap can be freed.
		origin.recycle();
		reticleView.setImage(inverted);
	}
	
	@Override
	public void resume() {
		// The superclass resumes first, so restartPreview runs on the state it has set up; an
		// exception from restartPreview is logged instead of thrown.
		super.resume();
		try{
			restartPreview();
		}
		catch(Exception exc) {
			ErrorLogger.getInstance().logException(activity, exc, false);
		}
	}

	@Override
	public void openCamera() {
		// getCamera can still be null after opening, so capturing is enabled only on a camera that
		// was actually opened.
		super.openCamera();
        if (getCamera() != null) {
        	getCamera().setCapturing(true);
        }
	}
}
