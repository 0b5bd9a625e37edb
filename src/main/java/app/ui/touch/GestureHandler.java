/*
 * Routes GestureDetector callbacks to one of several unrelated targets, with mode choosing both
 * how target is cast and what the gesture does. Mode 0 drives a MaterialRippleLayout's long-press
 * state, 1 records tap flags on a ZoomageView, 2 tracks scroll direction for a GiftKeyListener,
 * and 3 sends tap-to-focus from a FocusView. Mode 4 drives a CameraVideoButton's photo tap and
 * hold-to-record, 5 and 7 toggle video playback in two trimmer screens, and 6 closes the lock
 * screen on a fling. Any callback with no case for the current mode falls through to the
 * SimpleOnGestureListener default.
 */
package app.ui.touch;

import app.data.StickerEditorRef;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.lockscreen.LockScreenTouchListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

import resources.ResourceUtils;

import io.fotoapparat.parameter.v_2;
import io.fotoapparat.result.f_2;
import io.fotoapparat.result.h_2;
import io.fotoapparat.view.FocusView;
import io.fotoapparat.view.c_2;

import capture.DelayedRecordAction;
import capture.PhotoCallback;

import kotlin.jvm.functions.Function1;

import camera.CameraButtonHolder;

import metering.FocusPoint;
import metering.FocusRequest;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.CameraVideoButton;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;
import org.jalnefen.inputmethod.payboard.videotrimmer.K4LVideoTrimmer;

import keyboard.GiftKeyListener;

import transform.SizeTransformation;

/**
 * Shared gesture listener; the mode selects which kind of target the gestures are applied to.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * Not final, but only the constructors assign it; a mode and target that don't match fail with
     * ClassCastException on the first callback that casts.
     */
    public int mode;
    /**
     * Cast per mode: MaterialRippleLayout (0), ZoomageView (1), GiftKeyListener (2), FocusView
     * (3), CameraVideoButton (4), VideoTrimFragment (5), LockScreenTouchListener (6),
     * K4LVideoTrimmer (7).
     */
    public final Object target;

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                // The flag is set only when the second tap of a double tap is released.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ZoomageView zoomImageView = (ZoomageView) target;
                    RippleLayoutFields.setZoomFlag(zoomImageView, "doubleTapDetected", true);
                    // Mode 1 returns false even after setting the flag, so the double-tap event is
                    // never reported as consumed.
                    return false;
                }
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) target;
                // Clears the long-press flag on every new touch, so a long press from an earlier
                // gesture cannot suppress this gesture's click in RippleClickTask.
                RippleLayoutFields.setLongPressed(materialRippleLayout, false);
                return super.onDown(motionEvent);
            // Modes 1 and 6 report the down event as handled by returning true, where the default
            // returns false.
            case 1:
            case 6:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (mode) {
            case 6:
                try {
                    // Deltas run from the start event to the current one, and the larger absolute
                    // delta picks the axis, with a tie counting as vertical. For example, down at
                    // (10,10) and up at (40,220) gives x=30, y=210, so the vertical branch is
                    // taken.
                    float y = motionEvent2.getY() - motionEvent.getY();
                    float x = motionEvent2.getX() - motionEvent.getX();
                    if (Math.abs(x) <= Math.abs(y)) {
                        // A vertical fling counts only if it travels more than 100 px and its
                        // vertical velocity exceeds 100 px/s; y=210 with velocityY=50 returns
                        // false.
                        if (!(Math.abs(y) > 100.0f) || !(Math.abs(f2) > 100.0f)) {
                            return false;
                        }
                        // Both directions do the same thing: the lock screen closes only when
                        // the activity is started (in the foreground).
                        if (y > 0.0f) {
                            LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                            if (activity.started) {
                                activity.finish();
                            }
                        } else {
                            LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                            if (activity.started) {
                                activity.finish();
                            }
                        }
                        return true;
                    }
                    // The horizontal branch applies the same 100 px distance and 100 px/s velocity
                    // thresholds on the x axis, and again either direction finishes the activity.
                    if (!(Math.abs(x) > 100.0f) || !(Math.abs(f) > 100.0f)) {
                        return false;
                    }
                    if (x > 0.0f) {
                        LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                        if (activity.started) {
                            activity.finish();
                        }
                    } else {
                        LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                        if (activity.started) {
                            activity.finish();
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) target;
                // The long press consumes the gesture only when the child's long-click listener
                // handles it. hasPerformedLongPress then blocks the following click in RippleClickTask.
                boolean performLongClick = materialRippleLayout.getChildView().performLongClick();
                RippleLayoutFields.setLongPressed(materialRippleLayout, performLongClick);
                if (performLongClick) {
                    if (RippleLayoutFields.hover(materialRippleLayout)) {
                        RippleLayoutFields.startRipple(materialRippleLayout);
                    }
                    RippleLayoutFields.cancelPressedEvent(materialRippleLayout);
                    return;
                }
                return;
            case 4:
                CameraVideoButton cameraVideoButton = (CameraVideoButton) target;
                // Hold-to-record runs only when holdEnabled is true; otherwise a long press in
                // mode 4 does nothing at all and the default is not called.
                if (cameraVideoButton.holdEnabled) {
                    // Set before the listener call, so the button counts as recording even if
                    // starting the capture throws; that exception is caught, and the animations
                    // below still run.
                    cameraVideoButton.recording = true;
                    CameraButtonHolder cameraButtonHolder = cameraVideoButton.actionListener;
                    if (cameraButtonHolder != null) {
                        StickerEditorRef editorRef = (StickerEditorRef) cameraButtonHolder;
                        try {
                            ((Pix) editorRef.state).captureOverlay.animate().alpha(0.0f).scaleX(1.0f).setDuration(500L);
                            Pix.startRecording((Pix) editorRef.state);
                            new Handler().postDelayed(new DelayedRecordAction(editorRef, 0), 1000L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cameraVideoButton.fillPaint.setColor(-65536);
                    // Wall-clock start of the hold in milliseconds, taken as the animations begin.
                    cameraVideoButton.recordStartTime = System.currentTimeMillis();
                    // The outer ring grows from its current radius to 1.5 times its resting radius
                    // (40 becomes 60), while the inner circle grows to viewSize and progress runs
                    // from 0 to 1.
                    cameraVideoButton.outerRadiusAnimator.setFloatValues(cameraVideoButton.currentOuterRadius, cameraVideoButton.restOuterRadius * 1.5f);
                    cameraVideoButton.outerRadiusAnimator.start();
                    cameraVideoButton.innerRadiusAnimator.setFloatValues(cameraVideoButton.currentInnerRadius, cameraVideoButton.viewSize);
                    cameraVideoButton.innerRadiusAnimator.start();
                    cameraVideoButton.pulseAnimator.start();
                    cameraVideoButton.progressAnimator.setFloatValues(0.0f, 1.0f);
                    cameraVideoButton.progressAnimator.start();
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (mode) {
            case 2:
                GiftKeyListener giftKeyListener = (GiftKeyListener) target;
                // distanceY is positive when the finger moved up since the previous event, which
                // is recorded as scrolling down; returning false leaves the scroll unconsumed.
                giftKeyListener.scrollingDown = f2 > 0.0f;
                return false;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 1:
                // A confirmed single tap, one that no second tap followed, clears the
                // singleTapDetected flag that tap-up set, and then returns false.
                ZoomageView zoomImageView = (ZoomageView) obj;
                RippleLayoutFields.setZoomFlag(zoomImageView, "singleTapDetected", false);
                return false;
            case 5:
                VideoTrimFragment videoTrimFragment = (VideoTrimFragment) obj;
                // Pausing removes queued messages with what 2 from progressHandler, and resuming
                // sends a fresh one just before start(), so these messages are queued only when
                // playback starts.
                if (videoTrimFragment.videoView.isPlaying()) {
                    videoTrimFragment.progressHandler.removeMessages(2);
                    videoTrimFragment.videoView.pause();
                    videoTrimFragment.playIcon.setVisibility(View.VISIBLE);
                } else {
                    videoTrimFragment.playIcon.setVisibility(View.GONE);
                    // needsSeek is cleared before seeking, so only the first play after it is set
                    // returns to startPosition; the seek position is updated before the video
                    // seeks.
                    if (videoTrimFragment.needsSeek) {
                        videoTrimFragment.needsSeek = false;
                        videoTrimFragment.updateSeekPosition(videoTrimFragment.startPosition);
                        videoTrimFragment.videoView.seekTo(videoTrimFragment.startPosition);
                    }
                    videoTrimFragment.progressHandler.sendEmptyMessage(2);
                    videoTrimFragment.videoView.start();
                }
                return true;
            case 7:
                K4LVideoTrimmer k4LVideoTrimmer = (K4LVideoTrimmer) obj;
                // Mirrors mode 5 for K4LVideoTrimmer using playView and messageHandler, except
                // that no seek position update is made.
                if (k4LVideoTrimmer.videoView.isPlaying()) {
                    k4LVideoTrimmer.playView.setVisibility(View.VISIBLE);
                    k4LVideoTrimmer.messageHandler.removeMessages(2);
                    k4LVideoTrimmer.videoView.pause();
                } else {
                    k4LVideoTrimmer.playView.setVisibility(View.GONE);
                    // resetSeekBar is cleared after seeking, so playback returns to
                    // startPosition only once.
                    if (k4LVideoTrimmer.resetSeekBar) {
                        k4LVideoTrimmer.resetSeekBar = false;
                        k4LVideoTrimmer.videoView.seekTo(k4LVideoTrimmer.startPosition);
                    }
                    k4LVideoTrimmer.messageHandler.sendEmptyMessage(2);
                    k4LVideoTrimmer.videoView.start();
                }
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        int i = mode;
        Object obj = target;
        boolean z = true;
        switch (i) {
            case 1:
                ZoomageView zoomImageView = (ZoomageView) obj;
                // Tap-up sets singleTapDetected, which onSingleTapConfirmed later clears; mode 1
                // returns false in both callbacks.
                RippleLayoutFields.setZoomFlag(zoomImageView, "singleTapDetected", true);
                return false;
            case 2:
                // Mode 2 consumes every single tap-up.
                return true;
            case 3:
                FocusView focusView = (FocusView) obj;
                Function1 closeAction = focusView.b;
                // When b is null the tap is not handled here, and the default result is returned.
                if (closeAction != null) {
                    // The request pairs the tap point with the view's width and height; for
                    // example, a tap at (540, 960) on a 1080x1920 view is its centre.
                    closeAction.invoke(new FocusRequest(new FocusPoint(motionEvent.getX(), motionEvent.getY()), new v_2(focusView.getWidth(), focusView.getHeight())));
                    c_2 focusIndicator = focusView.a;
                    // Centres the indicator on the tap: with a 100x100 indicator, a tap at (300,
                    // 500) puts its top-left at (250, 450); integer division rounds odd sizes
                    // down.
                    float x = motionEvent.getX() - (focusIndicator.getWidth() / 2);
                    float y = motionEvent.getY() - (focusIndicator.getHeight() / 2);
                    focusIndicator.setTranslationX(x);
                    focusIndicator.setTranslationY(y);
                    focusIndicator.a.cancel();
                    focusIndicator.a.start();
                    focusView.performClick();
                    return true;
                }
                return super.onSingleTapUp(motionEvent);
            case 4:
                CameraVideoButton cameraVideoButton = (CameraVideoButton) obj;
                // With tapEnabled false, the default tap-up result is returned and nothing else
                // happens.
                if (cameraVideoButton.tapEnabled) {
                    CameraButtonHolder cameraButtonHolder = cameraVideoButton.actionListener;
                    if (cameraButtonHolder != null) {
                        StickerEditorRef editorRef = (StickerEditorRef) cameraButtonHolder;
                        // Blocks the capture once selectedImages holds getMaxCount() items; with a
                        // maximum of 5 and 5 already selected, only the toast naming the limit
                        // appears.
                        if (((Pix) editorRef.state).selectedImages.size() >= ((Pix) editorRef.state).options.getMaxCount()) {
                            String message = String.format(ResourceUtils.getString(R.string.cannot_click_image_pix, (Pix) editorRef.state),
                                    String.valueOf(((Pix) editorRef.state).options.getMaxCount()));
                            Toast.makeText((Pix) editorRef.state, message, Toast.LENGTH_LONG).show();
                        } else {
                            // Brief flash over the preview while the picture is taken
                            ObjectAnimator animator = ObjectAnimator.ofFloat(((Pix) editorRef.state).flashView, "alpha",
                                    1.0f, 0.0f, 0.0f, 1.0f);
                            animator.setStartDelay(200L);
                            animator.setDuration(900L);
                            animator.start();
                            // Two PhotoCallback instances are attached: mode 1 goes to the pending
                            // result's b call, and mode 0 is wrapped with it in the task passed to
                            // c.execute.
                            h_2 photoResult = ((Pix) editorRef.state).camera.e();
                            Function1 sizeTransformer = io.fotoapparat.result.transformer.a_2.a();
                            SizeTransformation transformation = new SizeTransformation(sizeTransformer);
                            f_2 pendingResult = photoResult.a.b(transformation).b(new PhotoCallback(editorRef, 1));
                            PhotoCallback callback = new PhotoCallback(editorRef, 0);
                            io.fotoapparat.result.e resultTask = new io.fotoapparat.result.e(pendingResult, callback);
                            pendingResult.c.execute(resultTask);
                        }
                    }
                    // The pulse runs on every enabled tap, including taps blocked by the image
                    // limit and taps with no listener.
                    cameraVideoButton.pulseAnimator.start();
                } else {
                    z = super.onSingleTapUp(motionEvent);
                }
                return z;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    public GestureHandler(LockScreenTouchListener lockScreenTouchListener) {
        // Lock-screen fling handling always uses mode 6.
        this((Object) lockScreenTouchListener, 6);
        this.mode = 6;
    }

    /**
     * The caller must pair target with the type that the chosen mode casts it to.
     */
    public GestureHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
