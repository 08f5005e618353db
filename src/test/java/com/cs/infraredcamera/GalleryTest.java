/*
 * Drives the gallery from the camera screen through to deletion. The test writes two small JPEGs
 * into the camera's photo directory and taps the gallery drawable on the zoom view. It then builds
 * each screen from the intent the previous one started, using Launch.next. The grid, the pager,
 * share and delete are checked in that order, because deleting finishes the single-image screen
 * and the grid only shows the new count after a restart.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cs.csgallery.GridActivity;
import com.cs.csgallery.SingleImageActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @After
    public void tearDown() {
        Launch.reset();
    }

    /**
     * Creates the folder if needed and writes an 8 by 8 bitmap compressed as JPEG at quality 90,
     * so the file decodes as a real image. The stream is closed by try-with-resources even if
     * compress throws.
     */
    private static void photo(File folder, String name) throws Exception {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void galleryButtonShowsThePhotosNewestFirstToShareAndDelete() throws Exception {
        InfraActivity home = Launch.cameraScreen(true).get();
        File folder = new File(com.cs.layout.CameraController.getPhotoDirectory(home));
        // The two names differ only in their timestamp part, so this one sorts older and
        // listImages is expected to put the next one first.
        photo(folder, "IMG_20260101_100000_000.jpg");
        photo(folder, "IMG_20260102_100000_000.jpg");
        // The gallery entry is found by its drawable on the private zoomView field, read by
        // reflection.
        CameraScreenTest.tap(ReflectionHelpers.getField(home, "zoomView"), R.drawable.gallery);

        // The controller is kept, not just the activity, because the end of the test drives pause,
        // stop and restart on it so the grid reloads its list.
        ActivityController<GridActivity> gridController = Launch.next(home, GridActivity.class);
        GridActivity grid = gridController.get();
        LinearLayout banner = grid.findViewById(com.cs.csgallery.R.id.adLayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        GridView photos = grid.findViewById(com.cs.csgallery.R.id.grid);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(2, GridActivity.listImages(folder.getPath()).size());
        assertTrue(GridActivity.listImages(folder.getPath()).get(0).endsWith("IMG_20260102_100000_000.jpg"));

        // Position 0 is the newest photo, so the pager opens on it and the share and delete below
        // act on that file.
        photos.performItemClick(null, 0, 0);
        SingleImageActivity single = Launch.next(grid, SingleImageActivity.class).get();
        ViewPager pager = single.findViewById(com.cs.csgallery.R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());

        single.findViewById(com.cs.csgallery.R.id.btnShare).performClick();
        // The share intent arrives wrapped inside the started intent's EXTRA_INTENT, so the stream
        // Uri is read from the inner one.
        Intent share = shadowOf(single).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cs.infraredcamera.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("IMG_20260102_100000_000.jpg"));

        // Deleting must remove the file on disk, show the toast and finish the single-image
        // screen; all three are checked before touching the grid again.
        single.findViewById(com.cs.csgallery.R.id.btnDelete).performClick();
        assertFalse(new File(folder, "IMG_20260102_100000_000.jpg").exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The file have been deleted"));
        assertTrue(single.isFinishing());
        // The grid's adapter still counts two until the activity is restarted, which stands for
        // coming back to it after the single-image screen closes.
        gridController.pause().stop().restart();
        assertEquals(1, photos.getAdapter().getCount());
    }
}
