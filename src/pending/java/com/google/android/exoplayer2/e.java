/*
 * Manages audio focus for playback: c turns the usage into the gain type f, e asks for focus when
 * playback should start, and a gives it up. d records the focus state and volume multiplier and
 * tells the player when the volume changes.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import audio.AudioSettings;
import app.crypto.TimeFormatter;

public final class e {

    public AudioSettings d;
    /**
     * Gain type from c; e manages focus only when it is 1.
     */
    public int f;
    /**
     * Built once on API 26 and above, then reused for requests and by a.
     */
    public AudioFocusRequest h;
    public float g = 1.0f;
    public final AudioManager a;
    public d_2 c;
    public final c_2 b;
    /**
     * Focus state: 0 none, 1 granted; d lowers volume for 3.
     */
    public int e;

    public e(Context context, Handler handler, n0_2 listener) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.getClass();
        this.a = audioManager;
        this.c = listener;
        this.b = new c_2(this, handler);
        this.e = 0;
    }

    /**
     * Returns 1 to play and -1 not to. Player state 1 or a gain other than 1 drops focus and
     * echoes playWhenReady. State 3, gain 1, playWhenReady true and e of 0 sends a request; a
     * grant sets e to 1 and returns 1.
     */
    public final int e(int playerState, boolean playWhenReady) {
        boolean shouldAbandonFocus = playerState == 1 || f != 1;
        if (shouldAbandonFocus) {
            a();
            return playWhenReady ? 1 : -1;
        }

        if (playWhenReady) {
            if (e != 1) {
                int focusRequestResult;
                if (TimeFormatter.SDK_INT >= 26) {
                    AudioFocusRequest audioFocusRequest = this.h;
                    if (audioFocusRequest == null) {
                        AudioFocusRequest.Builder builder =
                                (audioFocusRequest == null
                                        ? new AudioFocusRequest.Builder(f)
                                        : new AudioFocusRequest.Builder(this.h));
                        AudioSettings attributes = d;
                        boolean pauseWhenDucked = attributes != null && attributes.contentType == 1;
                        this.h = builder
                                .setAudioAttributes(attributes.toPlatformAttributes())
                                .setWillPauseWhenDucked(pauseWhenDucked)
                                .setOnAudioFocusChangeListener(b)
                                .build();
                    }
                    focusRequestResult = a.requestAudioFocus(this.h);
                } else {
                    AudioManager audioManager = this.a;
                    c_2 focusListener = this.b;
                    AudioSettings attributes = d;
                    focusRequestResult = audioManager.requestAudioFocus(focusListener, TimeFormatter.streamTypeForUsage(attributes.usage), f);
                }

                if (focusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    d(1);
                    return 1;
                } else {
                    d(0);
                    return -1;
                }
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    /**
     * The second argument is 2 only when the player wants to play and state is not 1.
     */
    public final void b(int state) {
        d_2 listener = this.c;
        if (listener != null) {
            q0_2 player = ((n0_2) listener).a;
            boolean playWhenReady = player.getPlayWhenReady();
            player.x(state, (playWhenReady && state != 1) ? 2 : 1, playWhenReady);
        }
    }

    /**
     * Usages 0, 1, 14 give 1; 2, 4 give 2; 11 gives 2 for content type 1, else 3 like 5–10, 12,
     * 13; 16 gives 4 from SDK 19; others or null give 0.
     */
    public final void c(AudioSettings attributes) {
        if (!TimeFormatter.areEqual(this.d, attributes)) {
            this.d = attributes;
            int gain;
            if (attributes != null) {
                switch (attributes.usage) {
                    case 0:
                    case 1:
                    case 14:
                        gain = 1;
                        break;
                    case 2:
                    case 4:
                        gain = 2;
                        break;
                    case 11:
                        if (attributes.contentType == 1) {
                            gain = 2;
                            break;
                        }
                        // falls through
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                        gain = 3;
                        break;
                    case 16:
                        if (TimeFormatter.SDK_INT >= 19) {
                            gain = 4;
                            break;
                        }
                        gain = 2;
                        break;
                    default:
                        gain = 0;
                        break;
                }
            } else {
                gain = 0;
            }
            this.f = gain;
            boolean supported = gain == 1 || gain == 0;
            kotlinx.coroutines.a0_2.e(supported, "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
        }
    }

    /**
     * Releases focus with the cached request or, before API 26, the listener, then resets the
     * state to 0.
     */
    public final void a() {
        if (e == 0) return;
        if (TimeFormatter.SDK_INT >= 26) {
            if (h != null) {
                coil.decode.b_2.s(a, h);
            }
        } else {
            a.abandonAudioFocus(b);
        }
        d(0);
    }

    /**
     * The multiplier is 0.2 only for state 3; going from 1 to 3 notifies the player, while 1 to 0
     * keeps 1.0 and sends nothing.
     */
    public final void d(int state) {
        if (e == state) return;
        e = state;
        float volume = state == 3 ? 0.2f : 1.0f;
        if (g == volume) return;
        g = volume;
        d_2 listener = this.c;
        if (listener != null) {
            q0_2 player = ((n0_2) listener).a;
            player.r(1, 2, Float.valueOf(player.i0 * player.z.g));
        }
    }

}
