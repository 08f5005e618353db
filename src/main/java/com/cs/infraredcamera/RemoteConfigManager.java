package com.cs.infraredcamera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigManager implements OnCompleteListener {

    private static RemoteConfigManager instance;
    public static String pubId = "pub_id_infrarred";
    public static String policyKey = "policy";


    /**
     * The first call registers defaults and starts a fetch; later calls return the same instance.
     */
    public static RemoteConfigManager getInstance(){
        if(instance == null){
            instance = new RemoteConfigManager();
            com.google.firebase.f.a_2.a();
            instance.setupConfig();
        }
        return instance;
    }

    private void setupConfig() {
        com.google.firebase.f.a_2.a().a(R.xml.remote_config_defaults);
        // Expiration is 0 when the settings check is true, otherwise 3600, one hour in seconds.
        long cacheExpiration = com.google.firebase.f.a_2.a().c().a().a() ? 0 : 3600;
        com.google.firebase.f.a_2.a().a(cacheExpiration).addOnCompleteListener(new RemoteConfigManager());
    }

    @Override
    public void onComplete(Task task) {
        // Only a successful task leads to the b() call; on failure nothing further is done.
        if (task.isSuccessful()) {
            com.google.firebase.f.a_2.a().b();
        }
    }
}
