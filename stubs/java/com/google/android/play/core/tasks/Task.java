// Stand-in for com.google.android.play.core.tasks.Task (Play Core, not served on Maven Central):
// the result of a Play request; success listeners run on the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResultT result;

    Task(ResultT result) {
        this.result = result;
    }

    /** A task already completed with {@code result}. */
    public static <ResultT> Task<ResultT> completed(ResultT result) {
        return new Task<>(result);
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        MAIN.post(() -> listener.onSuccess(result));
        return this;
    }
}
