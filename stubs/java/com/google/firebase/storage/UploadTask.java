// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served on Maven
// Central): holds the snapshot type an upload completes with.
package com.google.firebase.storage;

public class UploadTask {
    private UploadTask() {
    }

    public static class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
