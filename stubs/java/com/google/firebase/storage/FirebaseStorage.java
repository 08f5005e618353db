// Stand-in for Firebase Storage (the service can't be had here): it serves a local folder, named by
// the system property firebase.storage.dir, as the buckets: gs://<bucket>/<path> is
// <folder>/<bucket>/<path>, and the default bucket is the folder "default".
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final String DIR_SETTING = "firebase.storage.dir";
    private static final String DEFAULT_BUCKET = "default";

    public static FirebaseStorage getInstance() {
        // Gives a new instance on each call, where Firebase keeps one instance per app.
        return new FirebaseStorage();
    }

    /** gs://bucket/path */
    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("not a gs:// url: " + url);
        }
        return new StorageReference(new File(root(), url.substring("gs://".length())));
    }

    /** A path in the default bucket. */
    public StorageReference getReference(String path) {
        return new StorageReference(new File(new File(root(), DEFAULT_BUCKET), path));
    }

    private static File root() {
        String dir = System.getProperty(DIR_SETTING);
        if (dir == null) {
            throw new IllegalStateException("no storage folder: set " + DIR_SETTING);
        }
        return new File(dir);
    }
}
