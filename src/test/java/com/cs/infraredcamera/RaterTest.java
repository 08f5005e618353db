/*
 * Seeds the "apprater" preferences with a launch count and a first-launch time, starts the camera
 * screen, and looks for a dialog through ShadowDialog. Each start adds one to the stored count, so
 * a seeded 29 makes the start under test the thirtieth. The first-launch time is set the given
 * number of days before now.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.cs.rater.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate dialog that the camera screen shows once it is due.
 */
@RunWith(RobolectricTestRunner.class)
public class RaterTest {

    @After
    public void tearDown() {
        Launch.reset();
    }

    private static SharedPreferences prefs() {
        return Launch.app().getSharedPreferences("apprater", 0);
    }

    private static void launches(long count, long installedDaysAgo) {
        prefs().edit().putLong("launch_count", count)
                .putLong("date_firstlaunch", System.currentTimeMillis() - installedDaysAgo * DateUtils.DAY_IN_MILLIS)
                .commit();
    }

    @Test
    public void dueAtTheThirtiethLaunchAfterThreeDaysAndNeverStopsIt() throws Exception {
        // 29 stored plus this launch makes 30, and four days have passed, so both thresholds are
        // met and the dialog appears.
        launches(29, 4);
        InfraActivity home = Launch.cameraScreen(true).get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.rate),
                ((TextView) rate.findViewById(ResourceIds.LayoutIds.ld_title)).getText().toString());
        rate.findViewById(ResourceIds.LayoutIds.ld_btn_no).performClick();
        assertTrue(prefs().getBoolean("dontshowagain", false));

        // Clearing ShadowDialog ensures the null check below sees only what the second launch
        // shows. With dontshowagain stored, even 100 launches over 10 days show nothing.
        ShadowDialog.reset();
        launches(100, 10);
        Launch.cameraScreen(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notDueBeforeThirtyLaunchesOrThreeDays() throws Exception {
        // 28 plus one is 29, one launch short; the count check confirms the start still stored 29.
        launches(28, 4);
        Launch.cameraScreen(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(29, prefs().getLong("launch_count", 0));

        // 40 launches are enough, but two days are under the three required, so still no dialog.
        launches(40, 2);
        Launch.cameraScreen(true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
