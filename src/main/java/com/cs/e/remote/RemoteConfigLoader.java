/*
 * Downloads a named JSON config file from Firebase Storage into a temporary file, parses it with
 * Gson into ConfigData and reports the outcome to a single listener. loadConfig resets the loaded
 * flag, starts the download and returns at once. Later, the success or failure callback sets the
 * flag, deletes the temporary file and notifies the listener. Set the listener before calling
 * loadConfig, and read getConfig only after a true callback.
 */
package com.cs.e.remote;

import com.cs.e.model.ConfigData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RemoteConfigLoader {
    /**
     * Created lazily; getInstance is synchronized so that concurrent first calls still create only
     * one instance.
     */
    private static RemoteConfigLoader instance = null;
    /**
     * Holds one listener only; setting another replaces the previous one.
     */
    private OnConfigListener listener;
    private ConfigData config;
    private Boolean loaded = false;
    private RemoteConfigLoader() {

    }

    public static synchronized RemoteConfigLoader getInstance() {
        if(instance == null) {
            instance = new RemoteConfigLoader();
        }

        return instance;
    }

    private void notifyListener() {
        if(listener!=null) {
            listener.onConfigLoaded(loaded);
        }
    }

    public void setListener(OnConfigListener l) {
        listener = l;
    }

    public void loadConfig(String configName) {
        loaded = false;
        try{
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference reference = storage.getReferenceFromUrl("gs://config-bucket.example").child(configName);

            // The temporary file is created synchronously, so an IOException here reaches the
            // listener before loadConfig returns.
            final File localFile = File.createTempFile("images", "png");
            reference.getFile(localFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            try (FileReader reader = new FileReader(localFile.getAbsolutePath())) {
                                Gson gson = new Gson();
                                // Gson returns null for an empty file; config then becomes null
                                // even though loaded is still set to true.
                                config = gson.fromJson(reader, ConfigData.class);
                                loaded = true;
                            }
                            catch (Exception exc) {
                                // A read or parse error marks the load as failed, and the earlier
                                // config stays because the assignment never completed.
                                loaded = false;
                            }
                            // try-with-resources has closed the reader before the file is deleted,
                            // and deletion happens before the listener runs.
                            localFile.delete();
                            notifyListener();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            loaded = false;
                            localFile.delete();
                            notifyListener();
                        }
                    });
        }
        catch (IOException ex) {
            loaded = false;
            notifyListener();
        }
    }

    /**
     * May be null before any successful load, or stale from an earlier load while a new one is in
     * progress.
     */
    public ConfigData getConfig() {
        return config;
    }
}
