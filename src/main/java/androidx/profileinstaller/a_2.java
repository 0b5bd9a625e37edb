package androidx.profileinstaller;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import config.AppConfig;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewCallback;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;

/**
 * Steps of the app's JS bridge that the release build's optimizer moved into this package (no
 * profile-installer code).
 * Kind 3 (pickCompressVideo(quality, callback)): the user picks a video; once the host screen
 * hands the pick to {@link #onVideoPicked}, the video is compressed at that quality and the
 * result goes to the page's callback.
 * Kind 4 (vibrate(pattern, repeat)): the phone vibrates in the page's on/off pattern (ms),
 * repeating from index {@code repeat}, or once with -1.
 */
public final class a_2 implements Runnable {
    /** Request code of the video a page asks to pick and compress. */
    public static final int PICK_VIDEO_REQUEST = 153;
    /** Quality of the video being picked (1 low .. 3 high), kept until the pick comes back. */
    public static int pendingQuality;

    public final OneAppWebViewFragment fragment;
    public final Object payload;
    public final int value;
    public final int kind;

    public a_2(OneAppWebViewFragment fragment, Object payload, int value, int kind) {
        this.fragment = fragment;
        this.payload = payload;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 3: {
                String callback = (String) payload;
                if (!TextUtils.isEmpty(callback)) {
                    fragment.jsCallbackName = callback;
                }
                pendingQuality = value;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                fragment.startActivityForResult(intent, PICK_VIDEO_REQUEST);
                return;
            }
            default: {
                long[] pattern = (long[]) payload;
                Vibrator vibrator = (Vibrator) fragment.getActivity().getSystemService("vibrator");
                if (vibrator == null || pattern == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, value));
                } else {
                    vibrator.vibrate(pattern, value);
                }
            }
        }
    }

    /**
     * The result of a kind 3 pick: compresses the picked video for the page. False when the result
     * is not such a pick.
     */
    public static boolean onVideoPicked(OneAppWebViewFragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_VIDEO_REQUEST) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = AppConfig.getPathFromUri(fragment.getActivity(), data.getData());
            MediaUtils.compressVideo(path, pendingQuality, new OneAppWebViewCallback(fragment, 0));
        } else {
            new OneAppWebViewCallback(fragment, 0).onImageResult("CANCELLED", null);
        }
        return true;
    }
}
