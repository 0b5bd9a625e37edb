/*
 * Audio focus listener tied to manager e and a handler; each change is wrapped with this and its
 * value into a task posted to that handler.
 */
package com.google.android.exoplayer2;

import android.media.AudioManager;
import android.os.Handler;

public final class c_2 implements AudioManager.OnAudioFocusChangeListener {
    public final e b;
    public final Handler a;

    public c_2(e manager, Handler handler) {
        this.b = manager;
        this.a = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Handles the change on the given handler's thread.
        androidx.core.content.res.a_2 task = new androidx.core.content.res.a_2(this, focusChange, 1);
        a.post(task);
    }
}
