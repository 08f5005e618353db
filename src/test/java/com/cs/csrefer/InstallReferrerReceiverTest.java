/*
 * Checks that each install-referrer broadcast produces one log entry. The test swaps in an
 * ErrorLogger that records name, version and data, then sends one broadcast with a referrer extra
 * and one without. It runs the main looper and expects the missing extra to be logged as unknown.
 */
package com.cs.csrefer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cs.logging.ErrorLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    @Test
    public void theInstallBroadcastLogsItsReferrerOrUnknown() {
        final List<String> logged = new ArrayList<>();
        ErrorLogger.getInstance().setInstance(new ErrorLogger() {
            @Override
            public void logEvent(String name, String type, String version, String data) {
                logged.add(name + " " + version + " " + data);
            }
        });
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(install).putExtra("referrer", "utm_source=ad"));
        // The same intent without the extra, sent second, so it is expected second in the list.
        RuntimeEnvironment.getApplication().sendBroadcast(install);
        // Delivers the queued broadcasts before the list is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[referrer 1.0_1 utm_source=ad, referrer 1.0_1 unknown]", logged.toString());
    }
}
