/*
 * SurfaceView that registers itself as its holder's callback and forwards each surface change to
 * CameraCallback.onSurfaceReady. On destruction it unregisters, so changes to a later surface no
 * longer reach the listener.
 */
package com.cs.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder holder;
    private CameraCallback controller = null;


    
    public CameraPreview(Context context, CameraCallback ctrl) {
        super(context);
        controller = ctrl;
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder = getHolder();
        if (holder != null) {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, surfaceChanged is no longer delivered to this view.
        if (this.holder != null) this.holder.removeCallback(this);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Stops when the surface is missing or nobody listens; if the stored holder is null this
        // check is skipped.
        if (this.holder != null) {
            if (this.holder.getSurface() == null || controller == null){
              // preview surface does not exist or nobody listens
              return;
            }
        }

        // Uses the stored holder if the argument is null.
        if (holder == null) holder = this.holder;

        if (controller != null) {
            controller.onSurfaceReady(holder);
        }
    }

}
