/*
 * Covers what pressing back on the camera screen leads to. backToMenu starts the camera screen,
 * presses back and builds the MenuActivity it starts. It can point the "firebase.storage.dir"
 * system property at a path that does not exist, so the app list cannot be served. The tests then
 * click menu items and read the next started intent, or open the exit dialog and its apps dialog
 * through ShadowDialog. tearDown puts the captured property value back so a missing list does not
 * leak into later tests.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.csexit.ExitActivity;
import com.cs.csmenu.MenuActivity;
import com.cs.e.remote.RemoteConfigLoader;
import com.cs.exit.AppsDialog;
import com.cs.exit.ExitDialog;
import com.cs.exit.ExitResources;
import com.cs.home.AppResources;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Back on the camera screen, the menu it opens, the exit dialog and its apps list.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void tearDown() {
        System.setProperty("firebase.storage.dir", storage);
        Launch.reset();
    }

    /**
     * A field initialiser runs when the test instance is built, before any test body changes the
     * property, so it holds the value the test started with.
     */
    private final String storage = System.getProperty("firebase.storage.dir");

    private MenuActivity backToMenu(boolean appListServed) throws Exception {
        if (!appListServed) {
            // Only the not-served case changes the property; a served list relies on the storage
            // directory the test run already configured.
            System.setProperty("firebase.storage.dir", "/nonexistent");
        }
        InfraActivity home = Launch.cameraScreen(true).get();
        home.onBackPressed();
        return Launch.next(home, MenuActivity.class).get();
    }

    /**
     * Each call consumes one started intent, so the checks below must read them in the same order
     * as the clicks.
     */
    private static Intent nextStarted(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void backWithNoAdOpensTheMenuOfTheFourFixedItems() throws Exception {
        MenuActivity menu = backToMenu(false);
        ImageView app1 = menu.findViewById(com.cs.csmenu.R.id.menuApp1);
        // With no list loaded, the first slot shows a drawable from the app's own resources,
        // checked through the resource id it was created from.
        assertEquals(R.drawable.package1, shadowOf(app1.getDrawable()).getCreatedFromResId());
        LinearLayout banner = menu.findViewById(AppResources.ViewIds.adLayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The whole data string is compared, so both the package and the referrer part the menu
        // appends must match.
        app1.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.nightvision&referrer=utm_source_1.0_1",
                nextStarted(menu).getDataString());
        menu.findViewById(com.cs.csmenu.R.id.menuShare).performClick();
        // As in the gallery, the share text sits in the intent carried by EXTRA_INTENT.
        Intent share = nextStarted(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.cs.infraredcamera"));
        menu.findViewById(com.cs.csmenu.R.id.menuPolicy).performClick();
        assertEquals(menu.getString(R.string.policy1), nextStarted(menu).getDataString());
        // Start only finishes the menu; no intent is checked for it.
        menu.findViewById(com.cs.csmenu.R.id.menuStart).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void onceTheAppListLoadsTheMenuShowsItsFirstThreeApps() throws Exception {
        MenuActivity menu = backToMenu(true);
        final ImageView app3 = menu.findViewById(com.cs.csmenu.R.id.menuApp3);
        // The icon is filled in asynchronously once the list loads, so the test polls with
        // CameraScreenTest.await rather than relying on one idle.
        CameraScreenTest.await("the app icon", () -> app3.getDrawable() != null);
        app3.performClick();
        assertTrue(nextStarted(menu).getDataString().contains("details?id=com.example.lupa&"));
    }

    @Test
    public void exitDialogListsTheLoadedAppsAndYesEndsTheApp() throws Exception {
        MenuActivity menu = backToMenu(true);
        menu.findViewById(com.cs.csmenu.R.id.menuExit).performClick();
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        TextView app1 = exit.findViewById(ExitResources.Ids.tvApp1);
        assertEquals(menu.getString(R.string.nightvision), app1.getText().toString());
        View moreApps = exit.findViewById(ExitResources.Ids.lytBtnOther);
        // Before the looper runs, the list has not been delivered and more-apps stays disabled.
        // Idling delivers it and enables the button.
        assertFalse(moreApps.isEnabled());
        Launch.idle(); // the app list arrives from storage
        assertTrue(moreApps.isEnabled());

        moreApps.performClick();
        AppsDialog apps = (AppsDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = apps.findViewById(ExitResources.Ids.rvProgram);
        // A RecyclerView only creates rows after measure and layout. An exact 480 by 800 size
        // gives room for all three rows, so getChildAt(1) is the second entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals(menu.getString(R.string.spyglass),
                ((TextView) row.findViewById(ExitResources.Ids.tvProgramName)).getText().toString());
        assertEquals(ExitResources.Drawables.ic_four_starts, shadowOf(((ImageView) row.findViewById(
                ExitResources.Ids.ivStars)).getDrawable()).getCreatedFromResId());
        final ImageView icon = row.findViewById(ExitResources.Ids.ivProgramImg);
        CameraScreenTest.await("the app's icon from storage", () -> icon.getDrawable() != null);

        exit.findViewById(ExitResources.Ids.btnYes).performClick();
        Intent end = nextStarted(menu);
        assertEquals(ExitActivity.class.getName(), end.getComponent().getClassName());
        // The flag is tested with a bit mask because other flags may be set on the same intent.
        assertTrue((end.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Building ExitActivity from that intent shows that it finishes itself during setup.
        assertTrue(org.robolectric.Robolectric.buildActivity(ExitActivity.class, end).setup().get().isFinishing());
    }

    @Test
    public void theAppListLoaderReportsOnlyTheDownloadsResult() {
        final List<Boolean> reports = new ArrayList<>();
        // The listener records every report. The assertion demands exactly one true, so an extra
        // report or a false one fails.
        RemoteConfigLoader.getInstance().setListener(reports::add);
        RemoteConfigLoader.getInstance().loadConfig("prismaticosxx.json");
        Launch.idle();
        assertEquals(Collections.singletonList(true), reports);
    }

    @Test
    public void withoutTheAppListMoreAppsStaysDisabled() throws Exception {
        MenuActivity menu = backToMenu(false);
        menu.findViewById(com.cs.csmenu.R.id.menuExit).performClick();
        // Even with the looper drained, more-apps stays disabled when storage cannot serve the
        // list, while the yes button is still present.
        Launch.idle();
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertFalse(exit.findViewById(ExitResources.Ids.lytBtnOther).isEnabled());
        assertNotNull(exit.findViewById(ExitResources.Ids.btnYes));
    }
}
