/*
 * Checks which value RemoteConfigManager's policy key resolves to. newProcess clears the static
 * instance fields of RemoteConfigManager and FirebaseRemoteConfig so getInstance builds them
 * again, as after a process start. The "firebase.remoteconfig.file" property points the fetch at a
 * properties file, and tearDown clears both so no test sees another's value.
 */
package com.cs.infraredcamera;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The ad policy that the camera screen applies: the XML default, or a fetched value once activated.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static void newProcess() {
        ReflectionHelpers.setStaticField(RemoteConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.remoteconfig.file");
        newProcess();
    }

    @Test
    public void withoutAFetchedFileThePolicyIsTheXmlDefault() {
        newProcess();
        RemoteConfigManager.getInstance();
        Launch.idle();
        assertEquals("default", FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));
    }

    @Test
    public void aFetchedPolicyIsActivatedOverTheDefault() throws Exception {
        File fetched = File.createTempFile("remote", ".properties");
        // The temp file holds one key=value line in UTF-8, read as the fetched config.
        Files.write(fetched.toPath(), "policy=strict\n".getBytes("UTF-8"));
        System.setProperty("firebase.remoteconfig.file", fetched.getPath());
        newProcess();
        RemoteConfigManager.getInstance();
        // Until the looper runs, the fetch's completion is not handled and the default still
        // applies. After idling, the fetched value is active.
        assertEquals("default", FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));
        Launch.idle(); // the fetch's completion
        assertEquals("strict", FirebaseRemoteConfig.getInstance().getString(RemoteConfigManager.policyKey));
    }
}
