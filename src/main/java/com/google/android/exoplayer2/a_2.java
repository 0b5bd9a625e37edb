package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * The becoming-noisy receiver of b_2 kind 0: tells the listener on the handler's thread while
 * the receiver is registered.
 */
public final class a_2 extends BroadcastReceiver implements Runnable {
    public final b_2 owner;
    public final Handler handler;
    public final n0_2 listener;

    public a_2(b_2 owner, Handler handler, n0_2 listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        if (owner.b) {
            listener.onAudioBecomingNoisy();
        }
    }
}
