/*
 * Wraps a single android.hardware.Camera, which openCamera must supply before the other methods do
 * anything. configureCamera picks picture, preview and focus settings and restartPreview starts
 * the preview. Each preview frame is stored, and a worker thread repeatedly crops the latest one
 * to JPEG according to zoomPercent and passes it to CameraCallback.onFrame while running and
 * capturing stay true. takePhoto hands the JPEG to PhotoSaveTask, which runs savePhoto in the
 * background to merge a snapshot of a view, rotate, save and restart the preview. The flags shared
 * by the camera callbacks and the worker are read and written through synchronized accessors.
 */
package com.cs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.cs.logging.ErrorLogger;
import com.cs.resources.image.ImageFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraController implements AutoFocusCallback, PreviewCallback {
	/**
	 * Static, so it is shared by every instance: setZoom clears it on its first failed
	 * setParameters to allow exactly one retry.
	 */
	static boolean debugLog = true;
	private Camera camera = null;
	private CameraCallback callback = null;
	private boolean zooming = false;
	/**
	 * Created once in the constructor, then overwritten in place by the frame worker for each
	 * frame.
	 */
	private Rect cropRect = null;
	private boolean running = false;
	/**
	 * True means no frame worker is active; onPreviewFrame starts one only while this is true and
	 * clears it at once.
	 */
	private boolean processing = true;
	private boolean frameReceived = false;
	/**
	 * Percentage read by the frame worker to size the crop; only setZoomPercent writes it.
	 */
	protected double zoomPercent = 0;
	/**
	 * When false, onPreviewFrame stops frame processing; when true, setZoom skips applying
	 * parameters.
	 */
	private boolean capturing = false;
	private int previewWidth = 0;
	private int previewHeight = 0;
	private byte[] frameData = null;
	/**
	 * Starts true and only openCamera clears it; both release methods set it again.
	 */
	private boolean released = true;
	/**
	 * Static and set only by configureCamera when it chooses a focus mode; it gates refocus and
	 * the autofocus restart in restartPreview.
	 */
	private static boolean autoFocusSupported = false;
	private static double zoomLevel = 0.0;
	int rotation = 0;
	private Integer autoFocusFailures = 0;

	public CameraController(CameraCallback _cb) {
		callback = _cb;
		released = true;
		cropRect = new Rect();
	}

	private int area(int h, int w) {
		return h * w;
	}

	public static Bitmap rotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(0, info);
		// An orientation of 0 is treated as 180 before the requested angle is added.
		if (info.orientation == 0)
			info.orientation += 180;
		float newAngle = ((float) info.orientation + angle) % 360;

		int rem = Math.round(newAngle);
		// Exact results of 0 and 180 are swapped while 90 and 270 are kept; any other value passes
		// through unrotated. Example: orientation 90 with angle 90 gives 180, which becomes 0, so
		// no rotation is applied.
		switch (rem) {
		case 90:
			newAngle = 90f;
			break;
		case 270:
			newAngle = 270f;
			break;
		case 180:
			newAngle = 0;
			break;
		case 0:
			newAngle = 180;
			break;
		}

		matrix.postRotate(newAngle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	/**
	 * Expects szs sorted largest area first, as configureCamera does. With more than five sizes,
	 * the first hit at i=0 jumps to index pow and takes that size, and smaller areas after it are
	 * never taken, so pow 2 returns the third-largest and pow 1 the second-largest. With five or
	 * fewer, it returns the largest, the last one if several share that area. Any exception falls
	 * back to the first entry.
	 */
	private Size pickBestSize(ArrayList<Size> szs, int pow) {
		Size bestSize = szs.get(0);
		try {
			for (int i = 0; i < szs.size(); i++) {
				Size cur = szs.get(i);
				double ar = area(bestSize.height,
						bestSize.width);
				double curr = area(cur.height,
						cur.width);
				if (curr >= ar) {
					if (szs.size() > 5
							&& i < 4) {
						i += pow;
						bestSize = szs.get(i);
						continue;
					}
					bestSize = cur;
				}
				
			}
		}catch(Exception ex) {
			ErrorLogger.getInstance().logException(getContext(), ex, false);	
			bestSize = szs.get(0);
		}
		return bestSize;
	}

	/**
	 * Runs on the PhotoSaveTask thread, so onPhotoSaved is invoked from there rather than on the
	 * UI thread.
	 */
	private void savePhoto(byte[] _data, CameraCallback _callback, View view,
			int viewWidth, int viewHeight, String folderName) {
		
		try{
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			Bitmap cropSource = view.getDrawingCache();
			Rect frame = new Rect();
			view.getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			// Cuts the status bar height off the top of the view snapshot; if the region falls
			// outside the snapshot, the outer catch only logs and no callback is made.
			Bitmap cropBitmap = Bitmap.createBitmap(cropSource, 0,
					statusBarHeight, viewWidth, viewHeight - statusBarHeight);
			// Restore the view
			view.setDrawingCacheEnabled(false);
			view.destroyDrawingCache();
	
			String filename = ImageFileUtils.newFileName();
			File file = null;
			Bitmap source = null;
			try {
				file = new File(folderName);
				file.mkdirs();
	
				source = BitmapFactory
						.decodeByteArray(_data, 0, _data.length);
				// decodeByteArray returns null for bytes it cannot decode; the failure is then
				// reported as a null file.
				if (source == null) {
					if (_callback != null)
						_callback.onPhotoSaved(null);
					// takePicture stops the preview, so each exit path starts it again.
					camera.startPreview();
					return;
				}
				source = Bitmap.createScaledBitmap(source, viewWidth,
						viewHeight, false);
				// The same path is used by both saves below, so the second write replaces the
				// first.
				String fileName = file + File.separator + filename;
	
				ImageFileUtils.adjust(
						source, ImageFileUtils.analyze(source));
				source = ImageFileUtils.combine(source, cropBitmap);
				source = rotateBitmap(source, rotation);
				Uri savedUri = Uri.fromFile(ImageFileUtils.saveBitmap(source,
						fileName));
	
				// Reads the saved file back through ImageDecoder to downsample it and apply any
				// EXIF rotation before saving it again.
				source = ImageDecoder
						.decodeSampledBitmap(getContext(),
								savedUri);
				file = ImageFileUtils.saveBitmap(source,
						fileName);
				if (_callback != null)
					_callback.onPhotoSaved(file);
			} catch (Exception e) {
				if (_callback != null)
					_callback.onPhotoSaved(null);
				ErrorLogger.getInstance().logException(getContext(), e, false);	
			}
			try {
				if(camera != null)
					camera.startPreview();
			} catch (Exception e) {
				ErrorLogger.getInstance().logEvent("try_reconnect", "MCamera", "save", "reconnect");			
				// If restarting the preview fails, the camera is reconnected and the preview
				// restarted once; a failure here is caught only by the outer handler.
				camera.reconnect();
				camera.stopPreview();
				camera.startPreview();
			}
		} catch (Exception e) {
				ErrorLogger.getInstance().logException(getContext(), e, false);			
				ErrorLogger.getInstance().logEvent("screen frozen", "MCamera", "save", "unknow2");			
		}
	}

	public static boolean supportsZoom(Camera camera) {
		Camera.Parameters params = camera.getParameters();
		return params != null && params.isZoomSupported()
				&& params.getMaxZoom() > 0;
	}

	/**
	 * Falls back to 800x600 when the parameters cannot be read, so the frame worker still gets
	 * positive dimensions.
	 */
	private void updatePreviewSize() {
		int w;
		int h;
		try {
			Camera.Parameters parameters = camera.getParameters();
			w = parameters.getPreviewSize().width;
			h = parameters.getPreviewSize().height;
			
		} catch (Exception e) {
			w = 800;
			h = 600;
			ErrorLogger.getInstance().logEvent("wh_default", "MCamera", "onPreviewFrame", "ok");			
		}
		setPreviewHeight(h);
		setPreviewWidth(w);
	}

	/**
	 * The result arrives through onAutoFocus; failures are only counted and logged.
	 */
	private void triggerAutoFocus() {
		try {
			if (camera != null)
				camera.autoFocus(this);
		} catch (Exception e) {			
			autoFocusFailures = autoFocusFailures + 1;
			ErrorLogger.getInstance().logDebug(Log.ERROR, "try_autofoucs", "try_autofoucs_exception: " + autoFocusFailures.toString());
		}
	}

	public synchronized void setZoomPercent(double _val) {
		zoomPercent = _val;
	}

	public synchronized void setPreviewWidth(int _val) {
		previewWidth = _val;
	}

	/**
	 * With no camera it only opens one and returns without starting a preview, so the caller has
	 * to call again once the camera exists. Failures while stopping or configuring are logged and
	 * the restart continues; if startPreview or focusing fails, it returns.
	 */
	public void restartPreview(SurfaceHolder holder) {
		if (camera == null) {
			ErrorLogger.getInstance().logEvent("camera_null", "MCamera", "surfaceChanged", "frozen screen");		
			openCamera();
			return;
		}
		try {
			camera.stopPreview();
		} catch (Exception ex) {
			ErrorLogger.getInstance().logException(getContext(), ex, false);
		}
		try {
			configureCamera();
		} catch (Exception ex) {
				ErrorLogger.getInstance().logEvent("surface_changed", "MCamera", "surfaceChanged", "recoverable");			
				ErrorLogger.getInstance().logException(getContext(), ex, false);			
		}
		try {
			camera.setPreviewCallback(this);
			camera.setPreviewDisplay(holder);
			try {
				camera.startPreview();
				if (autoFocusSupported) {
					camera.cancelAutoFocus();
					camera.autoFocus(this);
				}
			} catch (Exception e) {
				ErrorLogger.getInstance().logEvent("surface_changed2", "MCamera", "surfaceChanged", "recoverable2_focus_starpreview");			
				return;
			}

		} catch (Exception ex) {		
			ErrorLogger.getInstance().logEvent("surface_changed3", "MCamera", "surfaceChanged", "not_recoverable");
			ErrorLogger.getInstance().logException(getContext(),  ex, true);		
		}
	}

	/**
	 * Does nothing unless a camera is open. Only the JPEG callback is registered, and its bytes go
	 * to a new PhotoSaveTask.
	 */
	public void takePhoto(final CameraCallback _cb, final View view,
			final int viewWidth, final int viewHeight, final String folderName) {
		if (camera == null || released)
			return;

		synchronized (this) {
			final CameraController controller = this;
			try {
				camera.cancelAutoFocus();
			} catch (Exception e) {

				ErrorLogger.getInstance().logException(getContext(), e, false);		
			}
			try {
				camera.takePicture(
					null,
					null,
					new Camera.PictureCallback() {
						public void onPictureTaken(final byte[] data,
								Camera ca) {
							new PhotoSaveTask(_cb, controller, view,
									viewWidth, viewHeight, folderName)
									.execute(data);
						}
					});
			}catch(Exception e) {
				// The picture is retried once after restarting the preview; an exception from this
				// retry propagates out of takePhoto.
				ErrorLogger.getInstance().logEvent("take_photo", "MCamera", "takePhoto", "stopsartPreview");	
				camera.stopPreview();
				camera.startPreview();
				camera.takePicture(
						null,
						null,
						new Camera.PictureCallback() {
							public void onPictureTaken(final byte[] data,
									Camera ca) {
								new PhotoSaveTask(_cb, controller, view,
										viewWidth, viewHeight, folderName)
										.execute(data);
							}
						});
				
				
			}
		}
	}

	/**
	 * Runs savePhoto in doInBackground and returns nothing; there is no onPostExecute, so all
	 * reporting happens through the callback.
	 */
	public class PhotoSaveTask extends AsyncTask<byte[], String, String> {
		private CameraCallback callback = null;
		private CameraController controller = null;
		private int width = 0;
		private int height = 0;
		private View view = null;
		private String folder = "";

		PhotoSaveTask(CameraCallback cb, CameraController controller,
				View view, int width, int height, String folder) {
			this.callback = cb;
			this.controller = controller;
			this.width = width;
			this.height = height;
			this.view = view;
			this.folder = folder;
		}

		@Override
		protected String doInBackground(byte[]... jpeg) {
			controller.savePhoto(jpeg[0], callback, view, width, height,
					folder);
			return (null);
		}
	}

	/**
	 * The percentage is written to the static zoomLevel even when no camera is open.
	 */
	public void setZoom(Double _percentage, final int _width, final int _height) {

		zoomLevel = _percentage;

		if (camera == null || getReleased())
			return;
		Parameters params = camera.getParameters();

		if (params == null || !params.isZoomSupported()
				|| params.getMaxZoom() <= 0)
			return;

		zooming = true;

		// just use the fix-width zooming

		int zoom = params.getMaxZoom();
		if (zoom <= 0)
			return;

		// Converts the percentage to a zoom index, truncating: a max zoom of 30 at 50% gives 15.
		params.setZoom((int) (zoom * (_percentage / 100)));

		if (debugLog) {

			ArrayList<Size> sizes = (ArrayList<Size>) params
					.getSupportedPreviewSizes();
			if (sizes != null) {
				sizes.size();
			}

		}
		// While capturing is true the computed zoom is not applied.
		if (getCapturing()) {
			return;
		}
		try {
			camera.setParameters(params);
		} catch (Exception e) {
			// First failure: debugLog is cleared and the call retried once. A second failure logs
			// and sets capturing to true. Because debugLog is static, no later call on any
			// instance retries.
			if (debugLog) {
				debugLog = false;
				setZoom(_percentage, _width, _height);
			} else {

				ErrorLogger.getInstance().logException(getContext(), e, false);				
				ErrorLogger.getInstance().logEvent("set_zoom", "MCamera", "setZoom", "change_to_pv");
				setCapturing(true);	
			}
		}
	}

	public synchronized void setProcessing(boolean _val) {
		processing = _val;
	}

	public void setFrameData(byte[] _dat) {
		frameData = _dat;
	}

	public synchronized boolean getProcessing() {
		return processing;
	}

	public synchronized void setPreviewHeight(int _val) {
		previewHeight = _val;
	}

	public synchronized void setRunning(boolean _running) {
		running = _running;
	}

	public synchronized boolean getRunning() {
		return running;
	}

	public synchronized CameraCallback getCallback() {
		return callback;
	}

	public void setRotation(int _val) {
		rotation = _val;
	}

	public synchronized void setCapturing(boolean _val) {
		capturing = _val;
	}

	public synchronized Rect getCropRect() {
		return cropRect;
	}

	public void setDisplayOrientation(int _val) {
		if (camera != null && !getReleased())
			camera.setDisplayOrientation(_val);
	}

	public synchronized double getZoomPercent() {
		return zoomPercent;
	}

	public synchronized boolean getCapturing() {
		return capturing;
	}

	public synchronized int getPreviewWidth() {
		return previewWidth;
	}

	public synchronized int getPreviewHeight() {
		return previewHeight;
	}

	public synchronized byte[] getFrameData() {
		return frameData;
	}

	public boolean getReleased() {
		return released;
	}

	/**
	 * Clears released whatever the opener returns; the other methods separately check camera for
	 * null.
	 */
	public void openCamera() {
		camera = CameraOpener.open();
		released = false;
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Detaches the frame callback and stops the preview before releasing, but keeps the reference,
	 * so camera stays non-null.
	 */
	public void stopPreviewAndRelease() {

		setRunning(false);
		if (camera != null && !released) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			released = true;
		}

	}

	/**
	 * Releases without stopping the preview and drops the reference, so a later restartPreview
	 * opens a new camera.
	 */
	public void releaseCamera() {
		setRunning(false);
		if (camera != null) {
			if (!released) {
				camera.release();
				released = true;
			}
			camera = null;
		}
	}

	public String getDeviceModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Spaces become underscores: manufacturer "maker" with model "Model 5" gives
		// "maker_Model_5"; configureCamera uses it as the log label.
		String value = manufacturer + "_" + model;
		value = value.replaceAll(" ", "_");
		return value;
	}

	@Override
	public void onAutoFocus(boolean success, Camera cam) {
		if (callback != null) {
			try {
				callback.onFocusComplete();
			} catch (Exception ex) {
				ErrorLogger.getInstance().logException(getContext(),  ex, false);
				ErrorLogger.getInstance().logEvent("focus_restored", "MCamera", "onAutoFocus", "ok");		 			
			}
		}

	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera cam) {
		
		// Each frame that arrives while capturing is false resets the flags, which ends any worker
		// loop, and reports the preview ended.
		if(!getCapturing()) {
			setProcessing(true);
			setRunning(false);
			getCallback().onPreviewEnded();
			return;
		}
		
		try {
			updatePreviewSize();
			// Only the reference to the newest frame is kept; the worker always reads whatever
			// arrived last.
			setFrameData(data);

			frameReceived = true;
			if (getProcessing()) {
				setRunning(true);
				setProcessing(false);
				// process frames in a separate thread
				new Thread() {
					@Override
					public void run() {
						try {
							// Loops without waiting while running stays true, skipping passes that
							// have no frame, no size or no capturing.
							while (getRunning()) {
								if (!getCapturing())
									continue;
	
								if (getPreviewWidth() <= 0
										|| getPreviewHeight() <= 0)
									continue;
	
								if (getFrameData() == null)
									continue;
	
								YuvImage image = new YuvImage(
										getFrameData(),
										ImageFormat.NV21,
										getPreviewWidth(),
										getPreviewHeight(),
										null);
								ByteArrayOutputStream out = new ByteArrayOutputStream();
	
								// update crop rectangle from the zoom
								Double cropFactor = (180 - getZoomPercent()) / 100.0;
								Double xBorder = (double) (getPreviewWidth()) / 200.0;
								Double yBorder = (double) (getPreviewHeight()) / 200.0;
								Double left = xBorder * cropFactor * (getZoomPercent());
								Double top = yBorder * cropFactor
										* (getZoomPercent());
								Double right = (getPreviewWidth()) - xBorder * cropFactor
										* (getZoomPercent());
								Double bottom = (getPreviewHeight()) - yBorder * cropFactor
										* (getZoomPercent());
								if (getCropRect() != null) {
									getCropRect().set(
											left.intValue(),
											top.intValue(),
											right.intValue(),
											bottom.intValue());
									// Compresses the NV21 frame to JPEG at quality 100, cropped to
									// that rectangle.
									image.compressToJpeg(getCropRect(), 100,
											out);
								}
								// Re-checked so no frame is delivered after the loop has been told
								// to stop.
								if (getRunning())
									getCallback().onFrame(out.toByteArray());
							}
						
							// On normal exit or error the flags are reset so the next captured
							// frame can start a new worker, and onPreviewEnded is called from this
							// thread.
							setProcessing(true);
							setRunning(false);
								getCallback().onPreviewEnded();

						} catch (Exception e) {
								ErrorLogger.getInstance().logException(getContext(),  e, true);
								ErrorLogger.getInstance().logEvent("preview_frame2", "MCamera2", "onPreviewFrame2", "error2");
							
								ErrorLogger.getInstance().logDebug(Log.ERROR, "---", "Exception in thread");
								setProcessing(true);
								setRunning(false);
								getCallback().onPreviewEnded();
						}
					}
				}.start();
			}
		} catch (Exception e) {
				ErrorLogger.getInstance().logException(getContext(),  e, true);
				ErrorLogger.getInstance().logEvent("preview_frame", "MCamera", "onPreviewFrame", "error");	
			
		}
	}

	public void configureCamera() {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			if (parameters == null)
				return;
			
			// Sorted in place, largest area first, as pickBestSize requires.
			ArrayList<Size> allSizes = (ArrayList<Size>) parameters
					.getSupportedPictureSizes();
			ArrayList<Size> videoSizes = new ArrayList<Size>();
			// sort by area, largest first
			Collections.sort(allSizes, new Comparator<Size>() {
				public int compare(Size s1, Size s2) {
					int a1 = area(s1.height, s1.width);
					int a2 = area(s2.height, s2.width);
					return a2 - a1;
				}
			});
			// videoSizes starts empty, so the preview size is chosen from the same sorted
			// picture-size list.
			if (videoSizes == null || videoSizes.size() == 0)
				videoSizes = allSizes;

			if (allSizes != null && allSizes.size() > 0) {
				// Pow 2 gives the third-largest picture size when more than five are listed; the
				// preview uses pow 1, the second-largest.
				Size bestSize = pickBestSize(allSizes, 2);		
				Size v = null;
				
				try {
					v = pickBestSize(videoSizes, 1);
					String s = v.width + "x" + v.height + "__" + bestSize.width + "x" + bestSize.height;
					try {
						ErrorLogger.getInstance().logEvent("mcamera_optsize", "MCamera", getDeviceModel(), s);							
					} catch (Exception ex) {
					
					}
					
					parameters.setPreviewSize(v.width, v.height);
				}catch(Exception e) {
					ErrorLogger.getInstance().logEvent("configure_camera", "MCamera", "configureCamera", "setPreviewSize");
				}
				parameters.setPictureSize(bestSize.width, bestSize.height);

				parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
				if (parameters.getPictureSize() != bestSize) {
					parameters.getPictureSize();
					// The first supported mode in the order auto, continuous-picture, macro,
					// continuous-video wins; if none is supported, autoFocusSupported keeps its
					// previous value.
					List<String> modes = parameters.getSupportedFocusModes();
					if (modes != null) {

						if (modes
								.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
							parameters
									.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
							autoFocusSupported = true;

						} else if (modes
								.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
							parameters
									.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
							autoFocusSupported = true;

						} else if (modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
							parameters
									.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
							autoFocusSupported = true;

						} else if (modes
								.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
							parameters
									.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
							autoFocusSupported = true;
						}
					}

					// None of the chosen sizes or modes take effect until this call.
					camera.setParameters(parameters);
				}
			}
		}
	}

	/**
	 * No-op unless configureCamera chose a focus mode and a camera is open.
	 */
	public void refocus() {

		if (!autoFocusSupported || camera == null || getReleased())
			return;

		triggerAutoFocus();

	}

	/**
	 * Null when there is no callback; the result is passed straight to ErrorLogger.
	 */
	public Context getContext() {
		if(callback != null)
			return callback.getContext();
		
		return null;
	}

}
