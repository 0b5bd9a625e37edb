// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served on Maven
// Central): a path in the in-memory FirebaseStorage. Uploads read the file on a background thread
// and complete their Task on the main thread, as the real SDK does.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    String getPath() {
        return "/" + path;
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri, StorageMetadata metadata) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        IO.execute(() -> {
            try (InputStream in = new FileInputStream(uri.getPath())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                byte[] bytes = out.toByteArray();
                StorageMetadata stored = metadata.withReference(this);
                synchronized (storage) {
                    storage.objects.put(path, bytes);
                    storage.metadata.put(path, stored);
                }
                source.setResult(new UploadTask.TaskSnapshot(stored));
            } catch (IOException | RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The address of the stored object; fails when nothing was uploaded to this path. */
    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path)) {
                return Tasks.forException(new IllegalStateException("Object does not exist at location: " + getPath()));
            }
        }
        return Tasks.forResult(new Uri.Builder().scheme("memory").authority("firebase-storage").path(path).build());
    }
}
