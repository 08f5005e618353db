// Stand-in for Firebase Storage's download task (the service can't be had here): only its result type.
package com.google.firebase.storage;

public class FileDownloadTask {
    /** The result of a finished download. */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
