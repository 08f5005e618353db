/*
 * Opens the default camera in one call, turning the RuntimeException from Camera.open into a
 * logged event and a null result.
 */
package com.cs.camera;

import android.hardware.Camera;

import com.cs.logging.ErrorLogger;

public class CameraOpener {

	/**
	 * Opens the first back-facing camera; null when the device has none or it is in use.
	 */
	public static Camera open() {
		try {
			return Camera.open();
		} catch (RuntimeException e) {
			ErrorLogger.getInstance().logEvent("camera_open", "CameraOpener", "open", String.valueOf(e.getMessage()));
			return null;
		}
	}
}
