// Stand-in for the control view of the exoplayerview library (not served): a frame over the real
// ExoPlayer Player that shows the gesture overlay (seek, volume, brightness) and takes the
// orientation its rotation listener reports. Only what app.orientation.RotationListener and
// player.gesture.GestureListener use.
package player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import java.util.Formatter;
import java.util.Locale;

public class PlayerView extends FrameLayout {
    public Player player;
    /** The centred text with an icon above it that a gesture fills. */
    public TextView gestureInfoView;
    /** The controls overlay, hidden while a gesture shows its info. */
    public View overlayView;
    public final StringBuilder formatBuilder = new StringBuilder();
    public final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /** The last orientation applied: -1 unknown, 0 portrait, 1 landscape. */
    public int orientation = -1;

    public PlayerView(Context context) {
        super(context);
        gestureInfoView = new TextView(context);
        gestureInfoView.setTextColor(Color.WHITE);
        gestureInfoView.setGravity(Gravity.CENTER);
        gestureInfoView.setVisibility(View.GONE);
        addView(gestureInfoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Hides the controls overlay and stops the info's fade so a gesture can show its own. */
    public void prepareGestureInfo() {
        gestureInfoView.clearAnimation();
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    public void seekTo(int windowIndex, long positionMs) {
        if (player != null) {
            player.seekTo(windowIndex, positionMs);
        }
    }

    /** 0 asks the activity for portrait, 1 for landscape; -1 hands the choice back to the sensor. */
    public void applyOrientation(int orientation) {
        this.orientation = orientation;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation == -1
                    ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    : orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void showGestureInfo(PlayerView view, String text, int iconRes) {
        if (view.gestureInfoView == null) {
            return;
        }
        view.gestureInfoView.setText(text);
        view.gestureInfoView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        view.gestureInfoView.setVisibility(View.VISIBLE);
    }
}
