/*
 * Creates one shared manager on first use. That first creation loads remote config defaults from
 * XML and starts a fetch, and a successful fetch is activated so later reads, such as the policy
 * key in InfraActivity, see the fetched values.
 */
package com.cs.infraredcamera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigManager implements OnCompleteListener {

    private static RemoteConfigManager instance;
    /**
     * Remote config key names.
     */
    public static String pubId = "pub_id_infrarred";
    public static String policyKey = "policy";


    /**
     * Lazy and unsynchronized; App.onCreate makes the first call.
     */
    public static RemoteConfigManager getInstance(){
        if(instance == null){
            instance = new RemoteConfigManager();
            FirebaseRemoteConfig.getInstance();
            instance.setupConfig();
        }
        return instance;
    }

    private void setupConfig() {
        // These defaults answer reads until fetched values are activated.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        // Expiration is 0 in developer mode, otherwise 3600, one hour in seconds.
        long cacheExpiration = FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 3600;
        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration).addOnCompleteListener(new RemoteConfigManager());
    }

    @Override
    public void onComplete(Task task) {
        // Only a successful task activates the fetched values; on failure nothing further is done.
        if (task.isSuccessful()) {
            FirebaseRemoteConfig.getInstance().activateFetched();
        }
    }
}
