package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for a later transport-runtime's public ForcedSender (not in the served 3.0.0): uploads a
 * transport's pending events now and waits for the upload. The served TransportImpl keeps its
 * context in a private field with no getter, so it is read reflectively.
 */
public final class ForcedSender {
    private ForcedSender() {
    }

    /** Returns false, uploading nothing, when the transport is not the runtime's own. */
    public static boolean sendBlocking(Transport<?> transport, Priority priority) {
        if (!(transport instanceof TransportImpl)) {
            return false;
        }
        try {
            Field field = TransportImpl.class.getDeclaredField("transportContext");
            field.setAccessible(true);
            TransportContext context = ((TransportContext) field.get(transport)).withPriority(priority);
            CountDownLatch done = new CountDownLatch(1);
            TransportRuntime.getInstance().getUploader().upload(context, 1, done::countDown);
            done.await();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
