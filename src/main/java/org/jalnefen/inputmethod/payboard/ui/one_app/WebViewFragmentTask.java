/*
 * Runs one of several window or navigation actions for the web view fragment, chosen by action and
 * shaped by the enable flag. The actions cover closing the screen, opening or closing the drawer,
 * locking orientation, keeping the screen on, toggling fullscreen, building the music player
 * bottom sheet and refreshing the home fragment. Every action checks that the fragment still has
 * an activity, so a task run after detachment does nothing except the cleanUp in action 0.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.money91.R;

import listeners.HomeActionListener;
import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;
import retrofit2.b_2;
import app.music.MusicPlaylistClickListener;
import app.music.PlaybackControlListener;
import app.music.TrackingSeekBarListener;

public final class WebViewFragmentTask implements Runnable {
    /**
     * Action codes: 0 close, 1 drawer, 2 portrait, 3 landscape, 4 keep screen on, 5 fullscreen, 6
     * music player, and any other value refreshes home.
     */
    public final int action;
    public final OneAppWebViewFragment fragment;
    /**
     * Its meaning depends on action. It means return to the dashboard for 0, open versus close for
     * 1, lock versus release for 2 and 3, and set versus clear for 4 and 5. Action 6 and the
     * default ignore it.
     */
    public final boolean enable;

    public WebViewFragmentTask(int i, OneAppWebViewFragment oneAppWebViewFragment, boolean z) {
        this.action = i;
        this.fragment = oneAppWebViewFragment;
        this.enable = z;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        boolean enable = this.enable;
        switch (this.action) {
            case 0:
                // cleanUp runs even when the activity is already gone.
                fragment.cleanUp();
                if (fragment.getActivity() != null) {
                    if (fragment.getActivity() instanceof OneAppWebViewActivity) {
                        // RESULT_OK with an empty intent is set when either the primary pair or
                        // the alternate pair of flags is true on the hosting activity. Otherwise
                        // no result is set and the caller receives the default RESULT_CANCELED.
                        if (((OneAppWebViewActivity) fragment.getActivity()).shouldReturnResult
                                && ((OneAppWebViewActivity) fragment.getActivity()).isResultOk) {
                            fragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
                        } else if (((OneAppWebViewActivity) fragment.getActivity()).shouldReturnAltResult
                                && ((OneAppWebViewActivity) fragment.getActivity()).isAltResultOk) {
                            fragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
                        }
                        fragment.getActivity().finish();
                        // With enable, the dashboard is started after finish with
                        // FLAG_ACTIVITY_CLEAR_TOP, so an existing dashboard instance is brought
                        // forward and the activities above it are cleared.
                        if (enable) {
                            Intent intent = new Intent(fragment.getActivity(), DashBoardActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            fragment.startActivity(intent);
                        }
                    } else if (fragment.getActivity() instanceof DashBoardActivity) {
                        // Inside the dashboard the home fragment is refreshed first. The back
                        // stack is then popped only when it has entries and a current fragment is
                        // set; otherwise home navigation is shown and tab 0 is selected.
                        if (((DashBoardActivity) fragment.getActivity()).homeFragment != null) {
                            ((DashBoardActivity) fragment.getActivity()).homeFragment.refreshView();
                        }
                        if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0
                                && ((DashBoardActivity) fragment.getActivity()).currentFragment != null) {
                            // Any exception from popBackStack is printed and ignored, leaving the
                            // back stack as it was.
                            try {
                                fragment.getActivity().getSupportFragmentManager().popBackStack();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (((DashBoardActivity) fragment.getActivity()).homeFragment != null) {
                            ((DashBoardActivity) fragment.getActivity()).homeFragment.setNavigationVisible(true);
                            ((DashBoardActivity) fragment.getActivity()).homeFragment.selectTab(0);
                        }
                    }
                }
                return;
            case 1:
                // The drawer is only touched when the activity implements HomeActionListener.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof HomeActionListener) {
                    if (enable) {
                        ((HomeActionListener) fragment.getActivity()).openDrawer();
                    } else {
                        ((HomeActionListener) fragment.getActivity()).closeDrawer();
                    }
                }
                return;
            case 2:
                if (fragment.getActivity() != null) {
                    // 1 = portrait, 2 = user-chosen orientation
                    if (enable) {
                        // Enable locks portrait; disable hands orientation back to the user
                        // setting rather than to any earlier requested value.
                        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
                return;
            case 3:
                if (fragment.getActivity() != null) {
                    // 0 = landscape, 2 = user-chosen orientation
                    if (enable) {
                        // This follows the same pattern as action 2, with landscape.
                        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
                return;
            case 4:
                if (fragment.getActivity() != null) {
                    // FLAG_KEEP_SCREEN_ON
                    if (enable) {
                        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        // 128 is the value of FLAG_KEEP_SCREEN_ON, which the branch above adds.
                        fragment.getActivity().getWindow().clearFlags(128);
                    }
                }
                return;
            case 5:
                if (fragment.getActivity() != null) {
                    if (enable) {
                        // Fullscreen: hide status and navigation bars, draw without limits.
                        fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen insets.
                        // The native back bar is hidden so that only the page shows.
                        fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        View rlNativeBackParent = fragment.rlNativeBackParent;
                        if (rlNativeBackParent != null) {
                            rlNativeBackParent.setVisibility(View.GONE);
                        }
                    } else {
                        // Leaving fullscreen keeps the stable layout flags but brings the bars
                        // back. It then clears 1024 and 512, the values of FLAG_FULLSCREEN and
                        // FLAG_LAYOUT_NO_LIMITS, and shows the native back bar again.
                        fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        fragment.getActivity().getWindow().clearFlags(1024);
                        fragment.getActivity().getWindow().clearFlags(512);
                        View rlNativeBackParent = fragment.rlNativeBackParent;
                        if (rlNativeBackParent != null) {
                            rlNativeBackParent.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case 6:
                if (fragment.getActivity() != null) {
                    // A new player replaces any previous one on the fragment. Its bottom sheet is
                    // inflated without a parent and added to the music container only when the
                    // fragment's view exists, so the player is still wired up even when the sheet
                    // is not attached.
                    MediaPlayerNative player = new MediaPlayerNative();
                    fragment.mediaPlayerNative = player;
                    Context context = fragment.context;
                    View view = LayoutInflater.from(context).inflate(R.layout.music_player_bottom_sheet, null);
                    if (fragment.getView() != null) {
                        ((FrameLayout) fragment.getView().findViewById(R.id.container_for_music_player)).addView(view);
                    }
                    // All views must be bound before the listeners below are attached, because
                    // each listener is set on these fields. An id missing from the layout would
                    // surface as a NullPointerException there.
                    player.rlPlayLayout = (RelativeLayout) view.findViewById(R.id.rlPlayLayout);
                    player.rlNoAudio = (RelativeLayout) view.findViewById(R.id.rlNoAudio);
                    player.ivClose = (ImageView) view.findViewById(R.id.ivClose);
                    player.ivPrevious = (ImageView) view.findViewById(R.id.ivPrevious);
                    player.ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
                    player.ivNext = (ImageView) view.findViewById(R.id.ivNext);
                    player.ivShowPlaylist = (ImageView) view.findViewById(R.id.ivShowPlaylist);
                    player.seekbarAudio = (SeekBar) view.findViewById(R.id.seekbarAudio);
                    player.tvEndTime = (TextView) view.findViewById(R.id.tvEndTime);
                    player.tvStartTime = (TextView) view.findViewById(R.id.tvStartTime);
                    player.txtSongsName = (TextView) view.findViewById(R.id.txtSongsName);
                    player.btnAudioSelection = (Button) view.findViewById(R.id.btnAudioSelection);
                    // The sheet starts with the play controls hidden and the no-audio panel shown.
                    player.rlPlayLayout.setVisibility(View.GONE);
                    player.rlNoAudio.setVisibility(View.VISIBLE);
                    MediaPlayer mediaPlayer = player.mediaPlayer = new MediaPlayer();
                    player.updateHandler = new b_2();
                    // Completion goes to CompletionDispatcher kind 8. The play, previous, next and
                    // close buttons share PlaybackControlListener with kinds 0 to 3, and the
                    // playlist icon and the selection button share MusicPlaylistClickListener with
                    // kinds 0 and 1.
                    mediaPlayer.setOnCompletionListener(new CompletionDispatcher(player, 8));
                    player.seekbarAudio.setOnSeekBarChangeListener(new TrackingSeekBarListener(player, 0));
                    player.ivPlay.setOnClickListener(new PlaybackControlListener(player, 0));
                    player.ivPrevious.setOnClickListener(new PlaybackControlListener(player, 1));
                    player.ivNext.setOnClickListener(new PlaybackControlListener(player, 2));
                    player.ivClose.setOnClickListener(new PlaybackControlListener(player, 3));
                    player.ivShowPlaylist.setOnClickListener(new MusicPlaylistClickListener(player, context, fragment, 0));
                    player.btnAudioSelection.setOnClickListener(new MusicPlaylistClickListener(player, context, fragment, 1));
                }
                return;
            default:
                if (fragment.getActivity() != null && fragment.getActivity() instanceof DashBoardActivity) {
                    DashBoardActivity activity = (DashBoardActivity) fragment.getActivity();
                    Fragment homeFragment = activity.homeFragment;
                    // The home fragment is refreshed only when it exists and already has a view;
                    // otherwise the task does nothing.
                    if (homeFragment != null && homeFragment.getView() != null) {
                        activity.homeFragment.refreshView();
                    }
                }
                return;
        }
    }
}
