package org.jalnefen.inputmethod.payboard.utils;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts one wrapped object to the task success listener; which cast applies depends on the method
 * that is called.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Object wrapped;

    public SuccessListenerAdapter(Object function) {
        this.wrapped = function;
    }

    public final void onProgress(float f) {
        // This cast only holds when the wrapped object is an upload marker; onSuccess expects a
        // different type.
        UploadMarkerInterface marker = (UploadMarkerInterface) this.wrapped;
        String.valueOf(f);
        // Progress is handed on through the main thread's queue rather than run inline on the
        // calling thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> marker.driveVideoCompressUploadPercent(f));
    }

    @Override
    public final void onSuccess(Object obj) {
        ((kotlin.jvm.functions.Function1) this.wrapped).invoke(obj);
    }
}
