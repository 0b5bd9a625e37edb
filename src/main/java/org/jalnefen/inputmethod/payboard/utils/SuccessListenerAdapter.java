package org.jalnefen.inputmethod.payboard.utils;

import com.google.android.gms.tasks.OnSuccessListener;

import resources.ResourceUtils;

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
        VideoCompressUtil$Companion$compressVideo$1$2$1 noData = new VideoCompressUtil$Companion$compressVideo$1$2$1(marker, f, null);
        uc.e dispatcher = kotlinx.coroutines.h0_2.a;
        // Progress work is launched as a coroutine rather than run inline on the calling thread.
        kotlinx.coroutines.BuildersKt.launch(ResourceUtils.coroutineScope(kotlinx.coroutines.internal.m.a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Coroutines$main$1(noData, null));
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ob.k) this.wrapped).invoke(obj);
    }
}
