/*
 * Listener the camera classes call back into for surface readiness, saved photos (null on
 * failure), cropped JPEG frames, focus completion and preview end; it also supplies a Context.
 */
package com.cs.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.File;

public interface CameraCallback {
	void onSurfaceReady(SurfaceHolder holder);
    void onPhotoSaved(File file);
    void onFrame(byte[] data);
    void onFocusComplete();
    Context getContext();
	void onPreviewEnded();
}
