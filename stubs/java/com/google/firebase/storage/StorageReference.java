// Stand-in for a Firebase Storage reference (the service can't be had here): a file under the
// folder that FirebaseStorage serves. Answers are tasks of the real tasks library.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(object, path));
    }

    /** Copies the object to destination. */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        if (!object.isFile()) {
            return Tasks.forException(new FileNotFoundException("no object at " + object));
        }
        try {
            // Copies at once, so the task is done on return; Firebase downloads in the background.
            Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
    }

    /** The object's file: URI. */
    public Task<Uri> getDownloadUrl() {
        if (!object.isFile()) {
            return Tasks.forException(new FileNotFoundException("no object at " + object));
        }
        // A file: URI, where Firebase gives an https download URL.
        return Tasks.forResult(Uri.fromFile(object));
    }
}
