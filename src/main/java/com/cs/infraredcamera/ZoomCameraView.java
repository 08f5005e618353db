/*
 * Reticle overlay on the camera preview that turns touches into camera actions. Pinches become
 * zoom changes, and taps on the photo and gallery icons trigger a capture, a preview restart or
 * the gallery. Zoom is kept in pinchZoomLevel, clamped to 0 through 100, and reported to the
 * listener as slider changes followed by a slider stop. A capture first requests write-storage
 * permission; the grant returns through InfraActivity to onGranted, which hides the reticles and
 * calls takePicture.
 */
package com.cs.infraredcamera;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.cs.layout.ReticleItem;
import com.cs.layout.ReticleView;
import com.cs.resources.interfaces.CameraEventListener;
import com.cs.logging.ErrorLogger;
import com.cs.permission.PermissionHelper;

public class ZoomCameraView extends ReticleView implements
        ScaleGestureDetector.OnScaleGestureListener, PermissionHelper.GrantedCallback {
    private CameraEventListener eventListener = null;
    protected ScaleGestureDetector scaleDetector = null;
    /**
     * Starts at 0 in every new view, independent of the controller's saved zoom.
     */
    protected float pinchZoomLevel = 0.0f;
    /**
     * Time of the last accepted tap, used by the 600 ms debounce in onTouchEvent.
     */
    private long lastTouchTime = 0;
    private Activity activity;

    public ZoomCameraView(Activity context, CameraEventListener listener,
            int rows, int cols, boolean isHolder) {
        super(context, listener, rows, cols, isHolder);
        activity = context;
        this.eventListener = listener;
        this.scaleDetector = new ScaleGestureDetector(context, this);
    }

    private void requestStorageThenCapture() {
        try {
            // 11344 must match the case in InfraActivity.onRequestPermissionsResult that calls
            // onGranted here.
            PermissionHelper.requestPermissionThenRun(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    11344, this);
        }
        catch (Exception e) {
            ErrorLogger.getInstance().logException(getContext(), e, false);
        }

    }

    @Override
    public void initPaints() {

        super.initPaints();

        this.setReticleBounds(R.drawable.gallery, 8, 1, 8, 1);
        this.setReticleBounds(R.drawable.photo, 8, 4, 8, 4);

    }

    @Override
    public void setReticlesEnabled(boolean enabled) {
        this.drawEnabled = enabled;

        if(getReticleItem(R.drawable.photo) != null) {
            getReticleItem(R.drawable.photo).setDrawable(enabled);
        }
        if(this.getReticleItem(R.drawable.gallery) != null) {
            getReticleItem(R.drawable.gallery).setDrawable(enabled);
        }
        this.drawEnabled = enabled;
        // postInvalidate rather than invalidate, so this can be called off the UI thread.
        this.postInvalidate();
    }

    @Override
    public void onGranted(){
        setReticlesEnabled(false);
        eventListener.takePicture();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Each callback moves zoom by five times the factor: 1.2 adds 6 and 0.8 subtracts 4, so
        // the step size depends on gesture speed. A factor of exactly 1 changes nothing.
        float scaleFactor = detector.getScaleFactor();
        if (scaleFactor == 1.0f)
            return true;

        float deltaZoom = 5f * scaleFactor;

        if (detector.getScaleFactor() < 1.0f) {
            deltaZoom = ((-1.0f) * deltaZoom);
        }
        pinchZoomLevel += deltaZoom;
        // For example, 98 plus 6 gives 104, which is clamped to 100.
        pinchZoomLevel = Math.max(0, Math.min(pinchZoomLevel, 100));
        if (eventListener != null) {
            // The seek bar is null because the change comes from a gesture.
            eventListener.onSliderChanged(null, (int) pinchZoomLevel);
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (eventListener != null) {
            // The truncated level is what CameraController stores as its saved zoom.
            eventListener.onSliderStopped(null, (int) pinchZoomLevel);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event before the tap logic, and returning true keeps all
        // later events coming to this view.
        this.scaleDetector.onTouchEvent(event);
        try {
            // Only a DOWN acts, so a held tap, a drag or a pinch fires once; a DOWN within 600 ms
            // of the last accepted one is ignored.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && System.currentTimeMillis() - lastTouchTime > 600) {
                lastTouchTime = System.currentTimeMillis();
                float x = event.getX();
                float y = event.getY();
                synchronized (this.getHolder()) {
                    if (this.getReticleItem(R.drawable.photo).contains(x, y)) {


                        if (this.eventListener != null) {
                            // With no held bitmap, the tap requests permission and captures. With
                            // a held bitmap, it clears the bitmap, restarts the preview and shows
                            // the icons again.
                            if (bitmap == null) {
                                requestStorageThenCapture();

                            }
                            else {
                                bitmap = null;
                                eventListener.restartPreview();
                                setReticlesEnabled(true);
                            }
                        }

                    } else {
                        // Any tap off the photo icon shows that icon again, then either opens the
                        // gallery or refreshes the camera.
                        drawEnabled = true;
                        getReticleItem(R.drawable.photo).setDrawable(true);
                        this.postInvalidate();
                        if (this.getReticleItem(R.drawable.gallery).contains(x,
                                y)) {
                            // A null bitmap selects the gallery path in
                            // CameraController.onPictureTaken.
                            eventListener.onPictureTaken(null);
                        } else {
                            if (this.eventListener != null) {
                                ((CameraController) this.eventListener)
                                        .refreshCamera();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().logException(getContext(), e, false);
        }
        return true;
    }

    @Override
    public void setBmp(Bitmap b) {
        bitmap = b;
        // A null bitmap clears the held bitmap but leaves the previous centerImage in place.
        if (b != null) {
            centerImage = new ReticleItem(bitmap);
        }
    }



}
