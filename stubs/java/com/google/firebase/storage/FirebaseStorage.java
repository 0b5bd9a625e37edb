// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served on Maven
// Central): an in-memory object store. Uploaded bytes are kept per path for the life of the process.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, StorageMetadata> metadata = new HashMap<>();

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference(String location) {
        String path = location.startsWith("/") ? location.substring(1) : location;
        return new StorageReference(this, path);
    }
}
