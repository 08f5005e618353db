/*
 * Drives InfraActivity's camera screen under Robolectric with native graphics. Shadows replace
 * Camera.takePicture and YuvImage.compressToJpeg so that both produce real JPEG bytes. Each test
 * starts the screen through Launch.cameraScreen, reads private fields of the activity by
 * reflection, and resets through Launch.reset afterwards. The tests feed in preview frames, zoom
 * bar changes, pinch gestures, taps and lifecycle steps, then check what reaches the camera
 * wrapper, the reticle view, the photo folder, toasts and broadcasts. Background work is awaited
 * by polling with await, which idles the main looper between polls.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.cs.layout.CameraControlsView;
import com.cs.layout.ReticleItem;
import com.cs.layout.ReticleView;
import com.cs.rotation.RotationSensor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CameraScreenTest.PhotoCamera.class, CameraScreenTest.JpegYuvImage.class})
public class CameraScreenTest {

    /** Robolectric's camera, whose pictures are a real JPEG. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            // A flat 64x48 image in one colour, encoded as JPEG, so the picture callback gets
            // bytes that BitmapFactory can decode.
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(40, 120, 200));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The JPEG callback runs synchronously inside takePicture, and the shutter and raw
            // callbacks are never called.
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** Robolectric's YuvImage can't encode: this one encodes NV21 through Bitmap, as the device does. */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            byte[] nv21 = image.getYuvData();
            int w = image.getWidth(), h = image.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            for (int r = rect.top; r < rect.bottom; r++) {
                for (int c = rect.left; c < rect.right; c++) {
                    // NV21 holds w*h luma bytes followed by interleaved V,U pairs, one pair per
                    // 2x2 block. For w = 640, pixel r = 3, c = 5 reads luma at 3 * 640 + 5 = 1925
                    // and its pair at w * h + 1 * 640 + 4.
                    int y = nv21[r * w + c] & 0xff, uv = w * h + (r / 2) * w + (c & ~1);
                    // V comes first in each pair, and both are centred on 128, so chroma bytes of
                    // 128 give v = u = 0, and red, green and blue all equal the luma.
                    int v = (nv21[uv] & 0xff) - 128, u = (nv21[uv + 1] & 0xff) - 128;
                    // The usual full-range YUV to RGB conversion; with y = 200 and v = u = 0, the
                    // pixel is grey 200.
                    bitmap.setPixel(c - rect.left, r - rect.top, Color.rgb(clamp(y + 1.402 * v),
                            clamp(y - 0.344 * u - 0.714 * v), clamp(y + 1.772 * u)));
                }
            }
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(double value) {
            // The cast truncates after clamping, so 255.9 becomes 255 and -3 becomes 0.
            return (int) Math.max(0, Math.min(255, value));
        }
    }

    private ActivityController<InfraActivity> activity;
    private InfraActivity home;

    @Before
    public void setUp() throws Exception {
        activity = Launch.cameraScreen(true);
        home = activity.get();
    }

    @After
    public void tearDown() {
        Launch.reset();
    }

    // cameraController, zoomView and controlsView are private fields read by name, so renaming one
    // breaks these helpers at run time, not at compile time.
    private CameraController controller() {
        return ReflectionHelpers.getField(home, "cameraController");
    }

    private ZoomCameraView zoomView() {
        return ReflectionHelpers.getField(home, "zoomView");
    }

    private CameraControlsView controls() {
        return ReflectionHelpers.getField(home, "controlsView");
    }

    // The wrapper is reached through a static call rather than through the activity; the last test
    // expects it to be null after destroy.
    private static com.cs.camera.CameraController wrapper() {
        return com.cs.layout.CameraController.getCamera();
    }

    static void await(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls for up to 10 seconds in roughly 20 ms steps, idling the main looper each time so
        // posted UI work can run; a condition that never holds fails with a message naming what
        // was awaited.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
            Launch.idle();
        }
    }

    @Test
    public void cameraScreenShowsControlsOverTheOpenCamera() {
        RelativeLayout screen = controls().getContainer();
        assertNotNull(screen.getParent());
        assertNotNull(screen.findViewById(com.cs.resources.ResourceIds.ViewIds.camLayout));
        assertTrue(screen.indexOfChild(zoomView()) >= 0);
        assertTrue(screen.indexOfChild(controls().getZoomBar()) >= 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, home.getRequestedOrientation());
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(wrapper().getCamera());
        assertFalse(wrapper().getReleased());
    }

    @Test
    public void previewFramesAreCroppedByZoomAndShownWithTheRedChannelInverted() throws Exception {
        // The shadow camera's parameters don't declare zoom support, so progress 50 is expected to
        // make the wrapper crop frames in software, which getCapturing reports.
        controls().getZoomBar().setProgress(50);
        assertTrue(wrapper().getCapturing());
        Camera.Size size = wrapper().getCamera().getParameters().getPreviewSize();
        // NV21 size is a full luma plane plus half as many chroma bytes; at 640x480 that is 307200
        // + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 200); // light grey
        // Every chroma byte at 128 leaves the frame colourless, so each pixel decodes to the luma
        // value.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        wrapper().onPreviewFrame(frame, wrapper().getCamera());
        final ReticleItem center = ReflectionHelpers.getStaticField(ReticleView.class, "centerImage");
        await("an infrared frame", () -> center.getBitmap() != null);
        controller().pause();

        Bitmap shown = center.getBitmap();
        // zoom 50 keeps the middle 224 of 640 columns: 640 - 2 * (640 / 200 * 1.3 * 50)
        assertEquals(size.width - 2 * (int) (size.width / 200.0 * 1.3 * 50), shown.getWidth(), 2);
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Red must come out inverted, 255 - 200 = 55, while green stays at 200; the tolerance of 6
        // allows for small rounding errors.
        assertEquals(255 - 200, Color.red(pixel), 6);
        assertEquals(200, Color.green(pixel), 6);
    }

    @Test
    public void closingTheCameraStopsTheInfraredWorker() throws Exception {
        controls().getZoomBar().setProgress(50);
        final com.cs.camera.CameraController camera = wrapper();
        Camera.Size size = camera.getCamera().getParameters().getPreviewSize();
        camera.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera.getCamera());
        assertFalse(camera.getProcessing()); // a worker runs
        controller().close();
        await("the worker to stop", camera::getProcessing);
    }

    @Test
    public void zoomBarUsesHardwareZoomWhenTheCameraHasIt() {
        Camera.Parameters params = wrapper().getCamera().getParameters();
        // Declaring zoom support with 30 steps on the parameters switches the zoom bar to hardware
        // zoom.
        params.set("zoom-supported", "true");
        params.set("max-zoom", "30");
        controls().getZoomBar().setProgress(50);
        // Progress 50 is expected to set half of max-zoom, 30 * 50 / 100 = 15, and software
        // cropping stays off.
        assertEquals(15, wrapper().getCamera().getParameters().getZoom());
        assertFalse(wrapper().getCapturing());
    }

    @Test
    public void pinchZoomsByCropAndTheValueIsRestoredOnRestart() {
        ScaleGestureDetector pinch = new ScaleGestureDetector(home, zoomView()) {
            @Override
            public float getScaleFactor() {
                // A fixed factor of 1.2 per scale event; two events and the end of the gesture
                // must leave a crop zoom of 12 percent.
                return 1.2f;
            }
        };
        zoomView().onScale(pinch);
        zoomView().onScale(pinch);
        zoomView().onScaleEnd(pinch);
        assertEquals(12.0, wrapper().getZoomPercent(), 0.001);
        assertTrue(wrapper().getCapturing());

        // onRestart must push the stored zoom back to both the bar and the wrapper, so both still
        // read 12.
        home.onRestart();
        assertEquals(12, controls().getZoomBar().getProgress());
        assertEquals(12.0, wrapper().getZoomPercent(), 0.001);
    }

    @Test
    public void tappingThePhotoButtonSavesAJpegAndShowsItsPath() throws Exception {
        ZoomCameraView view = zoomView();
        // The shot starts on touch-down: the photo button stops drawing while the save runs.
        MotionEvent down = tap(view, R.drawable.photo);
        assertFalse(view.getReticleItem(R.drawable.photo).isDrawable());

        File folder = new File(com.cs.layout.CameraController.getPhotoDirectory(home));
        // Waiting for any toast and then listing the folder relies on the toast coming after the
        // file is written.
        await("the saved photo", () -> ShadowToast.getTextOfLatestToast() != null);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(photo);
        assertEquals(home.getString(R.string.file_saved) + ": " + saved[0].getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
        // The first broadcast sent must be the media-scanner request for the new file.
        Intent scan = shadowOf(Launch.app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(view.getReticleItem(R.drawable.photo).isDrawable());

        Thread.sleep(650); // the finger lifts after a long hold: the tap has acted already
        // A late ACTION_UP with the same down time must neither take a second photo nor hide the
        // button again.
        view.onTouchEvent(MotionEvent.obtain(down.getDownTime(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, down.getX(), down.getY(), 0));
        assertTrue(view.getReticleItem(R.drawable.photo).isDrawable());
    }

    /** Draws the camera view, which lays out its buttons, then puts a finger down on the button of that drawable. */
    static MotionEvent tap(ZoomCameraView view, int button) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        ReticleItem item = view.getReticleItem(button);
        // Scans a 4-pixel grid, column by column, and presses the first grid point the item
        // contains.
        for (int x = 0; x < view.getWidth(); x += 4) {
            for (int y = 0; y < view.getHeight(); y += 4) {
                if (item.contains(x, y)) {
                    MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN, x, y, 0);
                    view.onTouchEvent(down);
                    return down;
                }
            }
        }
        throw new AssertionError("button not on screen");
    }

    @Test
    public void rotationTurnsTheCameraAndStopRestartDestroyReleaseAndRebuildIt() {
        // With the display turned to ROTATION_270, the camera is expected to get a display
        // orientation of 180.
        shadowOf(((WindowManager) home.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay())
                .setRotation(Surface.ROTATION_270);
        RotationSensor sensor = new RotationSensor(home);
        sensor.allowRotation(3);
        sensor.start(controller());
        // The event passed in is null, so the sensor's handling in this path must not read the
        // event's values.
        sensor.onSensorChanged(null);
        Camera device = wrapper().getCamera();
        assertEquals(180, shadowOf(device).getDisplayOrientation());

        // Stopping must release the camera, and restarting must build a new container and open a
        // different Camera object.
        activity.pause().stop();
        assertTrue(shadowOf(device).isReleased());
        RelativeLayout before = controls().getContainer();
        activity.restart();
        assertNotSame(before, controls().getContainer());
        assertFalse(wrapper().getReleased());
        assertNotSame(device, wrapper().getCamera());

        // After destroy the static wrapper is gone, so wrapper() returns null.
        activity.pause().stop().destroy();
        assertNull(wrapper());
    }
}
