/*
 * Turns drags on a player view into seeking, volume or brightness changes and shows feedback
 * through the PlayerView held in playerHolder.state. Mostly horizontal drags seek, while steep
 * vertical drags change the music stream volume on the right part of the screen and the window
 * brightness on the left part. gestureMode holds the first gesture chosen in a drag and blocks the
 * others until the next ACTION_DOWN resets it. lastX and lastY hold the previous raw point, with
 * -1 meaning none, and seek is driven from onTouch with a divisor taken from vertical travel.
 */
package player.gesture;

import app.data.StickerEditorRef;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;
import com.money91.R;

import java.util.Formatter;

import player.PlayerController;
import player.PlayerView;

public final class GestureListener implements View.OnTouchListener {
    /**
     * Values of gestureMode; once it is anything but GESTURE_NONE, the other gestures are refused
     * for the rest of the drag.
     */
    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_VOLUME = 1;
    private static final int GESTURE_BRIGHTNESS = 2;
    private static final int GESTURE_SEEK = 3;
    public final Context context;
    public AudioManager audioManager;
    public int maxVolume;
    /**
     * Smaller display dimension in pixels, set lazily on the first touch; vertical travel is
     * measured as a fraction of it.
     */
    public int screenSize;
    /**
     * Float accumulator of the volume, so fractional steps from small moves add up before the
     * integer stream volume changes.
     */
    public float startVolume;
    public int gestureMode = GESTURE_NONE;
    public final Timeline.Window timelineWindow;
    public final StickerEditorRef playerHolder;
    public final PlayerController playerController;
    public float lastX = -1;
    public float lastY = -1;
    public float downY;
    /**
     * One-shot flag: window brightness is seeded from the system setting once, then the flag is
     * cleared.
     */
    public boolean changeBrightness = true;
    public boolean enabled = true;
    /**
     * Playback position when the current seek drag began; each seek step is applied to this
     * position, not to the previous one.
     */
    private long seekStartPos;

    public GestureListener(Context context, StickerEditorRef viewHolder,
                           PlayerController controller) {
        this.context = context;
        this.playerHolder = viewHolder;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        playerController = controller;
        timelineWindow = new Timeline.Window();
        // This second lookup overwrites the first, so the AudioManager kept is the application
        // context's; maxVolume is read once here.
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public final void seek(int repeat, float distanceDeltaX) {
        // A repeat of 0 is treated as 1, since it divides the seek offset below.
        int scrollIterator = repeat == 0 ? 1 : repeat;
        // distanceDeltaX is in centimetres, so horizontal moves under 1 cm do nothing.
        if (Math.abs(distanceDeltaX) < 1) {
            return;
        }
        Player player = playerController.playerView.player;
        Timeline timeline =
                player != null ? player.getCurrentTimeline() : null;
        boolean isSeekable = false;
        // A missing or empty timeline counts as not seekable.
        if (timeline != null && !timeline.isEmpty()) {
            timeline.getWindow(player.getCurrentWindowIndex(), timelineWindow);
            isSeekable = timelineWindow.isSeekable;
        }
        if (!isSeekable || gestureMode != GESTURE_NONE && gestureMode != GESTURE_SEEK) {
            return;
        }
        // True on the first seek call of a drag, which records the starting position.
        boolean dragStart = gestureMode != GESTURE_SEEK;
        gestureMode = GESTURE_SEEK;
        Player controllerPlayer = playerController.playerView.player;
        long duration = controllerPlayer.getDuration();
        if (dragStart) {
            seekStartPos = controllerPlayer.getCurrentPosition();
        }
        long currentPos = seekStartPos;
        int seekDelta;
        {
            double sign = Math.signum(distanceDeltaX);
            // The even power drops the sign, which is put back below. For 4 cm and repeat 1:
            // (4/8)^4 = 0.0625, times 600000 is 37500, plus 3000 gives 40500 ms forward; -4 cm
            // gives -40500, and repeat 2 halves it to 20250.
            double val = Math.pow(distanceDeltaX / 8, 4) * (10 * 60 * 1000) + 3 * 1000;
            val *= sign;
            val /= scrollIterator;
            seekDelta = (int) val;
        }
        // Clamps the target to [0, duration]; for start 50000, duration 60000 and delta 40500 the
        // delta becomes 10000.
        if (seekDelta > 0 && seekDelta + currentPos > duration) {
            seekDelta = (int) (duration - currentPos);
        }
        if (seekDelta < 0 && seekDelta + currentPos < 0) {
            seekDelta = (int) -currentPos;
        }

        // ExoPlayer reports an unknown duration as a negative value, so such media is not seeked.
        if (duration > 0) {
            currentPos += seekDelta;
            // Picks the fast-forward icon for a positive delta and the rewind icon otherwise,
            // including a delta of 0.
            boolean show = seekDelta > 0;
            StickerEditorRef viewHolder = this.playerHolder;
            if (viewHolder != null) {
                ((PlayerView) viewHolder.state).prepareGestureInfo();
                ((PlayerView) viewHolder.state).seekTo(
                        ((PlayerView) viewHolder.state).player.getCurrentWindowIndex(), currentPos);
                if (((PlayerView) viewHolder.state).gestureInfoView != null) {
                    // The overlay is hidden while the gesture info is shown.
                    View overlay = ((PlayerView) viewHolder.state).overlayView;
                    if (overlay != null && overlay.getVisibility()
                            == View.VISIBLE) {
                        ((PlayerView) viewHolder.state).overlayView.setVisibility(
                                View.GONE);
                    }
                    ((PlayerView) viewHolder.state).gestureInfoView.setVisibility(
                            View.VISIBLE);

                    TextView r
                            = ((PlayerView) viewHolder.state).gestureInfoView;
                    // The total shown is re-read from the view's player, or 0 when it has none.
                    long duration1 =
                            ((PlayerView) viewHolder.state).player == null ? 0
                                    : ((PlayerView) viewHolder.state).player.getDuration();
                    StringBuilder mFormatBuilder
                            = ((PlayerView) viewHolder.state).formatBuilder;
                    Formatter mFormatter
                            = ((PlayerView) viewHolder.state).formatter;
                    String text = androidx.compose.ui.input.pointer.a_2.v(androidx.compose.ui.input.pointer.a_2.o(
                            Util.getStringForTime(mFormatBuilder, mFormatter, currentPos), "/"))
                            .append(Util.getStringForTime(mFormatBuilder, mFormatter, duration1)
                    ).toString();
                    // Position of the first slash; the text before it gets the theme accent colour
                    // and the rest, from the slash on, is white.
                    int id = text.indexOf("/");

                    Spannable spannable = new SpannableString(text);

                    // get the colorAccent
                    TypedValue typedValue = new TypedValue();
                    TypedArray a =
                            ((PlayerView) viewHolder.state).getContext()
                                    .obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
                    // Falls back to colour 0 when the theme has no colorAccent; the array is
                    // recycled once the value is read.
                    int accentColor = a.getColor(0, 0);
                    a.recycle();

                    spannable.setSpan(
                            new ForegroundColorSpan(accentColor),
                            0,
                            id,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(
                            new ForegroundColorSpan(Color.WHITE),
                            id,
                            text.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    r.setText(spannable);
                    // The chosen icon is placed above the text as the top compound drawable.
                    int id2 =
                            show ? R.drawable.ic_fast_forward_white_36dp
                                    : R.drawable.ic_fast_rewind_white_36dp;
                    Drawable dr =
                            ContextCompat.getDrawable(((PlayerView) viewHolder.state).getContext(), id2
                            );
                    ((PlayerView) viewHolder.state).gestureInfoView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            dr,
                            null,
                            null
                    );
                }
            }
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When disabled the event is not consumed, so other handlers still get it.
        if (!enabled) {
            return false;
        }
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (screenSize == 0) {
            screenSize = Math.min(dm.widthPixels, dm.heightPixels);
        }
        float distanceX = 0;
        float distanceY = 0;
        // Without a previous point both distances stay 0.
        if (lastX != -1 && lastY != -1) {
            distanceY = event.getRawY() - lastY;
            distanceX = event.getRawX() - lastX;
        }
        // With no movement this is 0/0, which is NaN; NaN > 2 is false, so such a MOVE goes to
        // seek, which returns early at under 1 cm.
        float slope = Math.abs(distanceY / distanceX);
        // lastX is updated only on DOWN and in the vertical branch, so during a seek drag this is
        // the total horizontal travel since the finger went down, converted from pixels to
        // centimetres.
        float distanceDeltaX =
                (event.getRawX() - lastX) / dm.xdpi * 2.54f;
        // Vertical distance from the touch-down point in inches plus 0.5, doubled and kept at
        // least 1; for 1 inch this gives 3, so the seek offset is divided by 3, and moving the
        // finger away vertically makes seeking finer.
        float absDistanceDeltaY =
                Math.abs(downY - event.getRawY()) / dm.xdpi + 0.5f;
        float multiplier = absDistanceDeltaY * 2;
        multiplier = Math.max(1, multiplier);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the gesture and records the start point and the current
                // music volume.
                gestureMode = GESTURE_NONE;
                lastX = event.getRawX();
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_UP:
                // The last seek step is applied once more on release before the info view fades
                // out.
                if (gestureMode == GESTURE_SEEK) {
                    seek(Math.round(multiplier), distanceDeltaX);
                }
                if (gestureMode != GESTURE_NONE && playerHolder != null) {
                    if (((PlayerView) playerHolder.state).gestureInfoView != null) {
                        ((PlayerView) playerHolder.state).gestureInfoView.startAnimation(
                                AnimationUtils.loadAnimation(
                                        ((PlayerView) playerHolder.state).getContext(),
                                        android.R.anim.fade_out
                                )
                        );
                        ((PlayerView) playerHolder.state).gestureInfoView.setVisibility(View.GONE);
                    }
                }
                // Restores the no-previous-point sentinel for the next drag.
                lastX = -1;
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves go to seek unless they are steeper than 2:1 and no seek is running, so a
                // seek drag stays a seek; dx 10 px with dy 30 px gives slope 3 and goes on to
                // volume or brightness.
                if (!(gestureMode != GESTURE_SEEK && slope > 2.0f)) {
                    seek(Math.round(multiplier), distanceDeltaX);
                    break;
                }
                // Vertical moves under 5% of screenSize since the last point are ignored without
                // updating lastX and lastY, so travel builds up; with screenSize 1080 more than 54
                // px is needed.
                if (Math.abs(distanceY / screenSize) < 0.05) {
                    return false;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Integer thresholds split the width into sevenths: for width 1080, x above 617
                // changes volume, x below 462 changes brightness, and the middle band does
                // neither.
                if ((int) lastX > 4 * dm.widthPixels / 7) {
                    if (gestureMode == GESTURE_NONE || gestureMode == GESTURE_VOLUME) {
                        int oldVolume = (int) startVolume;
                        gestureMode = GESTURE_VOLUME;
                        // Dragging up raises the volume, and a drag of one full screenSize spans
                        // maxVolume; with maxVolume 15 and screenSize 1080, dy -108 adds 1.5.
                        float increase = -distanceY / screenSize * maxVolume;
                        startVolume += increase;
                        int newVolume = (int) Math.min(Math.max(startVolume, 0), maxVolume);
                        if (increase != 0) {
                            int percent;
                            boolean up = newVolume > oldVolume;
                            audioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC, newVolume, 0);
                            int volumePostSet = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // If the stream did not take the new value, the call is repeated with
                            // the system volume UI shown.
                            if (newVolume != volumePostSet) {
                                audioManager.setStreamVolume(
                                        AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
                            }
                            gestureMode = GESTURE_VOLUME;
                            percent = (newVolume * 100) / maxVolume;
                            // The icon is mute when the stream now reads 0, and otherwise up or
                            // down by direction.
                            int id =
                                    (volumePostSet == 0) ? 0 : (up ? 1 : -1);
                            if (playerHolder != null) {
                                ((PlayerView) playerHolder.state).prepareGestureInfo();
                                int id2;
                                switch (id) {
                                    case 0:
                                        id2 = R.drawable.ic_volume_mute_white_36dp;
                                        break;
                                    case 1:
                                        id2 = R.drawable.ic_volume_up_white_36dp;
                                        break;
                                    default:
                                        id2 = R.drawable.ic_volume_down_white_36dp;
                                }
                                PlayerView playerView = (PlayerView) playerHolder.state;
                                PlayerView.showGestureInfo(
                                        playerView,
                                        playerView.getContext().getString(R.string.volume_changing, percent),
                                        id2
                                );
                            }
                        }
                    }
                }
                if ((int) lastX < 3 * dm.widthPixels / 7) {
                    if (gestureMode == GESTURE_NONE || gestureMode == GESTURE_BRIGHTNESS) {
                        gestureMode = GESTURE_BRIGHTNESS;
                        // Breaking out of this labelled block skips seeding and leaves
                        // changeBrightness true, so seeding is tried again on the next move.
                        brightnessInit:
                        if (changeBrightness && context instanceof Activity) {
                            Activity activity = ((Activity) context);
                            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                            float oldBrightness = attrs.screenBrightness;
                            // -1 means the window follows the system brightness, so 0.6 is used as
                            // a starting value.
                            if (oldBrightness == -1) {
                                oldBrightness = 0.6f;
                            }
                            try {
                                int adjustedBrightnessMode
                                        = Settings.System.getInt(activity.getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS_MODE);
                                // In automatic mode the system is switched to manual only when
                                // settings may be written, otherwise seeding is abandoned; in
                                // manual mode a still-default 0.6 is replaced by the system level
                                // scaled from 0-255, so 153 becomes 0.6.
                                if (adjustedBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                                    if (Settings.System.canWrite(activity)) {
                                        Settings.System.putInt(activity.getContentResolver(),
                                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                    } else {
                                        break brightnessInit;
                                    }
                                } else if (oldBrightness == 0.6f) {
                                    oldBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                                }
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                            attrs.screenBrightness = oldBrightness;
                            activity.getWindow().setAttributes(attrs);
                            changeBrightness = false;
                        }
                        gestureMode = GESTURE_BRIGHTNESS;
                        // Dragging up brightens, and a full screenSize drag adds 1.0; from 0.5, dy
                        // -216 with screenSize 1080 gives 0.7, clamped to [0.01, 1].
                        float newBrightness = -distanceY / screenSize;
                        if (context instanceof Activity) {
                            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
                            newBrightness += attrs.screenBrightness < 0 ? 0.6f : attrs.screenBrightness;
                            newBrightness = Math.min(Math.max(newBrightness, 0.01f), 1f);
                            attrs.screenBrightness = newBrightness;
                            ((Activity) context).getWindow().setAttributes(attrs);
                            if (playerHolder != null) {
                                int brightnessPercent =
                                        (int) (float) Math.round((newBrightness * 100.0f));
                                ((PlayerView) playerHolder.state).prepareGestureInfo();
                                String text
                                        = ((PlayerView) playerHolder.state).getContext().getString(R.string.brightness_changing,
                                        brightnessPercent);
                                // Picks one of seven icons in 15-point bands, so 46 to 60 percent
                                // gets the fourth.
                                int id = brightnessPercent <= 15 ? R.drawable.ic_brightness_1_white_36dp
                                        : brightnessPercent <= 30 ? R.drawable.ic_brightness_2_white_36dp
                                        : brightnessPercent <= 45 ? R.drawable.ic_brightness_3_white_36dp
                                        : brightnessPercent <= 60 ? R.drawable.ic_brightness_4_white_36dp
                                        : brightnessPercent <= 75 ? R.drawable.ic_brightness_5_white_36dp
                                        : brightnessPercent <= 90 ? R.drawable.ic_brightness_6_white_36dp
                                        : R.drawable.ic_brightness_7_white_36dp;
                                PlayerView.showGestureInfo((PlayerView) playerHolder.state, text, id);
                            }
                        }
                    }
                }
                break;
        }
        // The event is consumed only while a gesture is active.
        return gestureMode != GESTURE_NONE;
    }

}
